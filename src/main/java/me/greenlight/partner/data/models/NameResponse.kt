/*
 * Pairs a first and a last name, and neither field accepts null.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class NameResponse(
    val firstName: String,
    val lastName: String
)
