package me.greenlight.sdui.action

import me.greenlight.sdui.data.model.SDUiAction

/**
 * A general orchestrator that's responsible for handling an [action].
 */
interface ActionOrchestrator {
    /**
     * Returns nothing, so callers cannot tell whether the action was handled.
     */
    suspend fun orchestrate(action: SDUiAction)
}
