/*
 * Builds an anonymous ActionHandler from a suspending lambda, with the reified type parameter
 * supplying actionClass so callers need not pass a Class.
 */
package me.greenlight.sdui.action

import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Construct an [ActionHandler] for action with the class [Action].
 */
inline fun <reified Action : SDUiAction> actionHandler(
    crossinline block: suspend (Action) -> Result<Unit>,
): ActionHandler<Action> {
    return object : ActionHandler<Action> {
        /**
         * This is the key used when the handler is registered through
         * Collection.toActionHandlerRegistry.
         */
        override val actionClass: Class<out SDUiAction> = Action::class.java

        @ExcludeFromGeneratedCoverageReport("This helper function has no logic")
        override suspend fun handle(action: Action): Result<Unit> {
            return block(action)
        }
    }
}
