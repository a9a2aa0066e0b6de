package me.greenlight.sdui.action.internal

import me.greenlight.sdui.data.model.SDUiAction

/**
 * Reloads the experience and completes only when the reload has finished, so an action chain can
 * go on to its next link after it. There is a single instance, matched by equality.
 */
object ReloadExperienceSyncAction : SDUiAction {
    override val id: String = "\$\$reload_experience_sync"
}
