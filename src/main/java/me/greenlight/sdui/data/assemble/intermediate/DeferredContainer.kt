package me.greenlight.sdui.data.assemble.intermediate

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer

/**
 * Represents a container whose construction is deferred until all its children have been resolved.
 *
 * Unlike [SDUiContainer], this class holds children by their IDs rather than by direct references.
 * The actual [SDUiContainer] instance is created via the provided [Factory] implementation,
 * after all children have been resolved.
 *
 * @param childrenIds The ordered list of child component IDs.
 * @param factory The deferred constructor for the container.
 */
internal data class DeferredContainer(
    override val id: String,
    val childrenIds: List<String>,
    val factory: Factory,
) : IntermediateComponent() {

    /**
     * Factory interface for creating a container component from its resolved children.
     */
    interface Factory {
        /**
         * Creates an [SDUiContainer] from the resolved child components.
         *
         * @param resolvedChildren The list of resolved child components.
         * @return The constructed container component.
         */
        fun create(resolvedChildren: List<SDUiComponent>): SDUiContainer
    }
}
