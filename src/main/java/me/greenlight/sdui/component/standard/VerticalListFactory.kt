/*
 * Keeps a vertical list's id, root flag and divider choice until its children are resolved, then
 * builds a VerticalList from them in the given order. The divider option defaults to false when a
 * caller omits it, while VerticalListParser always passes it explicitly.
 */
package me.greenlight.sdui.component.standard

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.component.standard.containers.VerticalList
import me.greenlight.sdui.data.assemble.intermediate.DeferredContainer

@ConsistentCopyVisibility
internal data class VerticalListFactory internal constructor(
    private val id: String,
    private val isRoot: Boolean,
    private val showDivider: Boolean = false
): DeferredContainer.Factory {
    override fun create(resolvedChildren: List<SDUiComponent>): SDUiContainer {
        return VerticalList(
            id = id,
            isRoot = isRoot,
            children = resolvedChildren,
            showDivider = showDivider
        )
    }
}
