/*
 * When the effect is disposed, this passes the stored event's id to the onEventHandled callback.
 */
package me.greenlight.sdui.experience

import androidx.compose.runtime.DisposableEffectResult
import me.greenlight.ui.event.UiEvent

private class HandleUiEvent2OnDispose(
    private val onEventHandled: (Long) -> Unit,
    private val event: UiEvent
) : DisposableEffectResult {
    override fun dispose() = onEventHandled(event.id)
}
