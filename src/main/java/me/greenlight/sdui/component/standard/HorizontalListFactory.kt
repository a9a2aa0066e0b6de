/*
 * Keeps a horizontal list's id and infinite flag until its children are resolved, then creates the
 * HorizontalList from them.
 */
package me.greenlight.sdui.component.standard

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.component.standard.containers.HorizontalList
import me.greenlight.sdui.data.assemble.intermediate.DeferredContainer

data class HorizontalListFactory(private val id: String, private val infinite: Boolean): DeferredContainer.Factory {
    override fun create(resolvedChildren: List<SDUiComponent>): SDUiContainer {
        // Positional order here is id, then infinite, then children, which must match
        // HorizontalList's parameters.
        return HorizontalList(id, infinite, resolvedChildren)
    }
}
