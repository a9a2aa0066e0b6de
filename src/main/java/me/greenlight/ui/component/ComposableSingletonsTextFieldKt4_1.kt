/*
 * Discards every string it receives, so the basic field stays unchanged.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTextFieldKt4_1 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
