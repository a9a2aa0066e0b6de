/*
 * Placeholder for a component id, holding the Exception given as reason.
 */
package me.greenlight.sdui.data.assemble.intermediate

internal data class UnparseableComponent(
    override val id: String,
    val reason: Exception,
) : IntermediateComponent()
