/*
 * Entering content starts its full height less two pixels below: height 40 gives 38.
 */
package me.greenlight.ui.component

internal object CodeSlideInOffset : (Int) -> Int {
    override fun invoke(offset: Int): Int = offset - 2
}
