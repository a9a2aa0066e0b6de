/*
 * Keeps a single lambda with no parameters whose body is empty.
 */
package me.greenlight.ui.component

object ComposableSingletons_QuickActionKt_5_1_2 {
    val instance: () -> Unit = {}
}
