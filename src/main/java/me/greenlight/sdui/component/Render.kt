/*
 * Flattens a component tree into a pre-order list of unwrapped components, with an optional filter
 * applied to each wrapper.
 */
package me.greenlight.sdui.component

fun SDUiComponent.flatUnwrap(shouldInclude: (SDUiRenderComponent) -> Boolean = { true }): List<SDUiComponent> =
    buildList { unwrapRecursively(this@flatUnwrap, this, shouldInclude) }

fun Collection<SDUiComponent>.flatUnwrap(shouldInclude: (SDUiRenderComponent) -> Boolean = { true }): List<SDUiComponent> =
    flatMap { it.flatUnwrap(shouldInclude) }

/**
 * Unchecked cast, so any component not wrapped by toRenderable throws ClassCastException.
 */
internal fun SDUiComponent.asRenderable(): SDUiRenderComponent =
    this as SDUiRenderComponent

internal fun SDUiComponent.toRenderable(): SDUiComponent =
    SDUiRenderComponent(this)

private fun unwrapRecursively(
    component: SDUiComponent,
    list: MutableList<SDUiComponent>,
    shouldInclude: (SDUiRenderComponent) -> Boolean
) {
    val component = component.asRenderable()
    val actual = component.actual

    // The filter only drops this node, and children of an excluded container are still visited.
    if (shouldInclude(component)) list.add(actual)

    when (actual) {
        is SDUiContainer -> {
            // Each child is cast as well, so children must already be wrapped.
            actual.children.forEach { child -> unwrapRecursively(child, list, shouldInclude) }
        }

        else -> {}
    }
}
