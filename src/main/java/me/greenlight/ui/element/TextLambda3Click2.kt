/*
 * A do-nothing click handler, exposed as one shared @JvmField instance.
 */
package me.greenlight.ui.element

internal class TextLambda3Click2 : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance: () -> Unit = TextLambda3Click2()
    }
}
