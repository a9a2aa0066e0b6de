/*
 * Placeholder for a component id, holding its type name as text.
 */
package me.greenlight.sdui.data.assemble.intermediate

internal data class UnsupportedComponent(
    override val id: String,
    val typename: String,
) : IntermediateComponent()
