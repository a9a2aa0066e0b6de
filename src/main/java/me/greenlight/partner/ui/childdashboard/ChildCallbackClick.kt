/*
 * Turns a callback that takes a ChildData into a no-argument click handler by binding one child.
 */
package me.greenlight.partner.ui.childdashboard

internal class ChildCallbackClick(
    private val callback: (ChildData) -> Unit,
    private val child: ChildData
) : () -> Unit {

    override fun invoke() {
        callback(child)
    }
}
