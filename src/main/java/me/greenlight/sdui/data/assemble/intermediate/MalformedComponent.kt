/*
 * Placeholder for a component id, carrying an issue description string.
 */
package me.greenlight.sdui.data.assemble.intermediate

internal data class MalformedComponent(
    override val id: String,
    val issue: String,
) : IntermediateComponent()
