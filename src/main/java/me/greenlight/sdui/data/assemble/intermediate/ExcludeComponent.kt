/*
 * Placeholder marking an id as excluded; the interceptor passes an empty reason.
 */
package me.greenlight.sdui.data.assemble.intermediate

internal data class ExcludeComponent(
    override val id: String,
    val reason: String,
) : IntermediateComponent()
