package me.greenlight.sdui.action

import androidx.compose.runtime.Immutable
import me.greenlight.sdui.data.model.SDUiAction

/**
 * A generic exception that signals that [action] couldn't be handled due to [reason].
 */
@Immutable
data class ActionHandlingException(
    val action: SDUiAction,
    val reason: Throwable,
) : Exception(
    "Action ${action.javaClass.name} can't be handled",
    reason,
)
