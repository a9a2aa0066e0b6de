package me.greenlight.sdui.action

import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.log.loge

/**
 * Handles the execution of [SDUiAction] by searching for the [ActionHandler]
 * registered for the given [action]'s runtime class.
 *
 * If the handler is not found, then the [handleError] is used to display the error message.
 * If an exception occurred during the execution, then the [handleError] is used to
 * display the error message.
 * See [ActionHandler.handle] for more information.
 */
class GlobalActionOrchestrator(
    private val actionHandlerRegistry: ActionHandlerRegistry,
) : ActionOrchestrator {

    /**
     * Looks up the handler by the action's exact runtime class, matching how handlers are keyed.
     */
    private fun <T : SDUiAction> findHandler(action: T): ActionHandler<T>? {
        @Suppress("UNCHECKED_CAST")
        return actionHandlerRegistry[action::class.java] as ActionHandler<T>?
    }

    private fun handleError(action: SDUiAction, e: Throwable) {
        // For a wrapped exception the message reads "Action <class> can't be handled", so the
        // cause's own message is not logged.
        loge("error handling action $action. Reason: ${e.message}")
    }

    /**
     * Orchestrates the [action] handling by executing the given [action] with the handler
     * returned by the [findHandler] method
     */
    override suspend fun orchestrate(action: SDUiAction) {
        // A missing handler is logged, not thrown.
        val handler = findHandler(action) ?: run {
            handleError(action, MissingActionHandlerException(action))
            return
        }

        // A thrown Exception is wrapped and logged like a failed Result. Errors are not caught and
        // propagate to the caller.
        try {
            val result = handler.handle(action)
            if (result.isFailure) {
                handleError(action, result.exceptionOrNull() ?: Exception("Unknown"))
            }
        } catch (e: Exception) {
            handleError(action, ActionHandlingException(action, e))
        }
    }
}
