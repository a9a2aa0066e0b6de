/*
 * Placeholder for a component id, carrying an error message string.
 */
package me.greenlight.sdui.data.assemble.intermediate

internal data class ServerErrorComponent(
    override val id: String,
    val error: String,
) : IntermediateComponent()
