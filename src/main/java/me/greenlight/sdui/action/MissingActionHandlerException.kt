/*
 * Exception whose message names the runtime class of an action that has no registered handler.
 */
package me.greenlight.sdui.action

import me.greenlight.sdui.data.model.SDUiAction

data class MissingActionHandlerException(
    val action: SDUiAction,
) : Exception("Handler for action ${action::class.java.name} is not registered")
