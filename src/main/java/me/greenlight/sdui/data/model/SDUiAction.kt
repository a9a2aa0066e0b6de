package me.greenlight.sdui.data.model

/**
 * An action that a server-driven experience can trigger, such as opening a deeplink.
 * @property id the unique id of the action, by which components refer to it
 */
interface SDUiAction {
    val id: String
}
