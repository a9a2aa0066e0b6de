/*
 * A do-nothing click handler, passed to ClickableBody1 in TextLambda2.
 */
package me.greenlight.ui.element

internal class TextLambda2Click1 : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance: () -> Unit = TextLambda2Click1()
    }
}
