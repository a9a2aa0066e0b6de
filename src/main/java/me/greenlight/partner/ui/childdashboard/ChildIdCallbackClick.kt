/*
 * Turns an id callback into a no-argument click handler that passes only the bound child's id.
 */
package me.greenlight.partner.ui.childdashboard

internal class ChildIdCallbackClick(
    private val callback: (id: Int) -> Unit,
    private val child: ChildData
) : () -> Unit {

    override fun invoke() {
        callback(child.id)
    }
}
