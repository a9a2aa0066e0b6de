/*
 * Holds a grid's parsed id, column count and root flag until its children are resolved, then
 * builds a VerticalGrid from those children. As a data class, factories with equal values compare
 * equal, and @ConsistentCopyVisibility keeps the generated copy as internal as the constructor.
 */
package me.greenlight.sdui.component.standard

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.component.standard.containers.VerticalGrid
import me.greenlight.sdui.data.assemble.intermediate.DeferredContainer

@ConsistentCopyVisibility
internal data class VerticalGridFactory internal constructor(
    private val id: String,
    private val columns: Int,
    private val isRoot: Boolean
): DeferredContainer.Factory {
    override fun create(resolvedChildren: List<SDUiComponent>): SDUiContainer {
        return VerticalGrid(
            id = id,
            isRoot = isRoot,
            children = resolvedChildren,
            columns = columns
        )
    }
}
