package me.greenlight.sdui.experience

import androidx.compose.runtime.Immutable
import me.greenlight.sdui.data.model.SDUiAction

/**
 * The actions of the experience on screen, by id, for the action executor to look up.
 */
@Immutable
internal data class AvailableActions(
    val actions: Map<String, SDUiAction>,
)

/**
 * Only a loaded experience has actions; in every other state none are available.
 */
internal fun SDUiExperienceStateInternal.availableActions(): AvailableActions = when (this) {
    is SDUiExperienceStateInternal.Loaded -> AvailableActions(experience.idToAction)
    else -> AvailableActions(emptyMap())
}
