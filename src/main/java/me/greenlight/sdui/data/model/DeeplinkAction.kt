package me.greenlight.sdui.data.model

import androidx.compose.runtime.Immutable
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * A deeplink action.
 * @property id the unique id of the action
 * @property deeplink the deeplink to open
 */
@ExcludeFromGeneratedCoverageReport("Data holder class with no logic")
@Immutable
data class DeeplinkAction(
    override val id: String,
    val deeplink: String,
) : SDUiAction
