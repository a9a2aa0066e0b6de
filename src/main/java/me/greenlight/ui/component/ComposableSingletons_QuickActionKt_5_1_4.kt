/*
 * Stores a single empty lambda, taking no arguments, for shared reuse.
 */
package me.greenlight.ui.component

object ComposableSingletons_QuickActionKt_5_1_4 {
    val instance: () -> Unit = {}
}
