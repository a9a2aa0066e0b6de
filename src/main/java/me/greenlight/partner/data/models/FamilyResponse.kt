/*
 * Holds one family record: an id plus its lists of parent and child responses.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class FamilyResponse(
    val id: String,
    val parents: List<ParentResponse>,
    val children: List<ChildResponse>
)
