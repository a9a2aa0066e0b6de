/*
 * Holds one shared lambda that takes no arguments and does nothing.
 */
package me.greenlight.ui.component

object ComposableSingletons_QuickActionKt_5_1_1 {
    val instance: () -> Unit = {}
}
