/*
 * Declares two suspending ways to run an action: by ID or directly.
 */
package me.greenlight.sdui.action

import me.greenlight.sdui.data.model.SDUiAction

interface ActionExecutor {
    suspend fun execute(actionId: String)

    suspend fun execute(action: SDUiAction)
}
