/*
 * Sealed base for a fetched experience payload. The screen and slice response classes extend it,
 * and both SDUiApi fetch calls return it.
 */
package me.greenlight.sdui.data.source.remote.response

import com.google.gson.JsonObject

import me.greenlight.sdui.analytics.ScreenTrackingResponse
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport("Data holder class with no logic")
public sealed class ExperienceResponse {

    public abstract val id: String

    public abstract val root: String

    /**
     * These are kept as raw Gson objects, and this class neither validates nor parses any entry.
     */
    public abstract val components: List<JsonObject>

    public abstract val actions: List<JsonObject>

    /**
     * Screen tracking info for the SDUi screen.
     *
     * Not necessarily present.
     */
    internal abstract val screenTracking: ScreenTrackingResponse?
}
