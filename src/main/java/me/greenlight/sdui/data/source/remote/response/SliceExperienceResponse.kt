/*
 * Slice variant of ExperienceResponse, whose fields match ScreenExperienceResponse one for one, so
 * only the class tells them apart.
 */
package me.greenlight.sdui.data.source.remote.response

import com.google.gson.JsonObject

import me.greenlight.sdui.analytics.ScreenTrackingResponse
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * As a data class, its equality and copy cover all five constructor fields.
 */
@ExcludeFromGeneratedCoverageReport("Data holder class with no logic")
public data class SliceExperienceResponse(
    override val id: String,
    override val root: String,
    override val components: List<JsonObject>,
    override val actions: List<JsonObject>,
    override val screenTracking: ScreenTrackingResponse?,
) : ExperienceResponse()
