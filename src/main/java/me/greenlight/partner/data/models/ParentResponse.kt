/*
 * Describes one parent with a numeric id, a required name and an optional role and phone.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class ParentResponse(
    val id: Int,
    val role: String?,
    val phone: String?,
    val name: NameResponse,
)
