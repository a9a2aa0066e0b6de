/*
 * Leaving content slides down half its height: height 40 gives 20.
 */
package me.greenlight.ui.component

internal object CodeSlideOutOffset : (Int) -> Int {
    override fun invoke(offset: Int): Int = offset / 2
}
