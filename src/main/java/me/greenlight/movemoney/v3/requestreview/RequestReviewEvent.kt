/*
 * Lists the one-shot UI events the request-review screen sends to its host: finish the flow, open
 * the note or picture screen with the current value, or show a toast.
 */
package me.greenlight.movemoney.v3.requestreview

import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.util.UiMessage

sealed class RequestReviewEvent : UiEvent() {
	object FinishFlow : RequestReviewEvent()
	data class NavigateToAddNote(val currentNote: String) : RequestReviewEvent()
	data class NavigateToAddPicture(val cardId: Int, val currentPictureInfo: PictureInfo?) : RequestReviewEvent()
	data class ShowErrorToast(val message: UiMessage) : RequestReviewEvent()
	data class ShowSuccessToast(val message: UiMessage) : RequestReviewEvent()
}
