package me.greenlight.ui.event

import java.util.UUID

/**
 * A one-off event for the UI (a message, a navigation, an animation). Every instance gets its own
 * [id], by which it is cleared from a [UiEventQueue] once handled.
 */
abstract class UiEvent {
    val id: Long = UUID.randomUUID().mostSignificantBits
}
