/*
 * Identifies an experience by a key, with an optional tag that may be null.
 */
package me.greenlight.sdui.data.source

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport(reason = "Data holder class with no logic")
public data class ExperienceInfo(val key: String, val tag: String?)
