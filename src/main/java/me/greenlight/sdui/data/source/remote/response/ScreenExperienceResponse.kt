/*
 * Screen variant of ExperienceResponse, carrying the same five fields and adding none of its own.
 */
package me.greenlight.sdui.data.source.remote.response

import com.google.gson.JsonObject

import me.greenlight.sdui.analytics.ScreenTrackingResponse
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * The screenTracking override states no visibility, so it stays internal like the abstract
 * property.
 */
@ExcludeFromGeneratedCoverageReport("Data holder class with no logic")
public data class ScreenExperienceResponse(
    override val id: String,
    override val root: String,
    override val components: List<JsonObject>,
    override val actions: List<JsonObject>,
    override val screenTracking: ScreenTrackingResponse?,
) : ExperienceResponse()
