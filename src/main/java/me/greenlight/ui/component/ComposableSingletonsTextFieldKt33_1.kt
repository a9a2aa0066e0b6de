/*
 * Discards every string it receives, leaving the 200 dp Code field unchanged.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTextFieldKt33_1 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
