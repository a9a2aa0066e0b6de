/*
 * Exposes one no-argument lambda that returns Unit and does nothing.
 */
package me.greenlight.ui.component

object ComposableSingletons_QuickActionKt_5_1_3 {
    val instance: () -> Unit = {}
}
