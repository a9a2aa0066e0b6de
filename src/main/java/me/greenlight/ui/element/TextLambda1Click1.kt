/*
 * A do-nothing click handler, passed to ClickableBody1 in TextLambda1.
 */
package me.greenlight.ui.element

internal class TextLambda1Click1 : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance: () -> Unit = TextLambda1Click1()
    }
}
