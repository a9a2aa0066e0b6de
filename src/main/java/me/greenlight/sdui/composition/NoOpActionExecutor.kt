/*
 * Implements ActionExecutor by ignoring every action; actionExecutor() returns it whenever
 * LocalInspectionMode is true.
 */
package me.greenlight.sdui.composition

import me.greenlight.sdui.action.ActionExecutor
import me.greenlight.sdui.data.model.SDUiAction

class NoOpActionExecutor : ActionExecutor {
    override suspend fun execute(actionId: String) {}
    override suspend fun execute(action: SDUiAction) {}
}
