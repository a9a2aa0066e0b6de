/*
 * Pairs a Size with a Position as one preview parameter.
 */
package me.greenlight.ui.pattern.internal

data class SizePosition(
    val size: Size,
    val position: Position
)
