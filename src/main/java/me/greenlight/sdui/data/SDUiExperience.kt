/*
 * Immutable result of assembling an experience. It holds the session id, the root component to
 * render, actions looked up by id, and screen-tracking data that stays internal to the module.
 */
package me.greenlight.sdui.data

import androidx.compose.runtime.Immutable
import me.greenlight.sdui.analytics.ScreenTracking
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@Immutable
@ExcludeFromGeneratedCoverageReport("Data holder class with no logic")
data class SDUiExperience(
    val sessionId: String,
    val root: SDUiComponent,
    val idToAction: Map<String, SDUiAction>,
    internal val screenTracking: ScreenTracking,
)
