/*
 * Placeholder put under a referenced component id that had no entry.
 */
package me.greenlight.sdui.data.assemble.intermediate

internal data class MissingComponent(
    override val id: String,
) : IntermediateComponent()
