package me.greenlight.sdui.action

import me.greenlight.sdui.data.model.SDUiAction

interface ActionHandler<Action : SDUiAction> {
    /**
     * The registry key for this handler. Lookup uses the action's exact runtime class, so a
     * subclass action never reaches it.
     */
    val actionClass: Class<out SDUiAction>

    /**
     * Handles the given [action].
     * Note: All exceptions thrown during the execution will be handled just like
     * if [Result.failure] was returned.
     */
    suspend fun handle(action: Action): Result<Unit>
}
