/*
 * Models the request review screen as exactly one of three states, loading, loaded or error, and
 * each state carries an optional UI event; only Loaded holds the screen content.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.compose.runtime.Immutable
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.ui.picture.PictureInfo

@Immutable
sealed class RequestReviewState {
    /**
     * Declared on the sealed parent so any state can carry an event, whichever of the three it is.
     */
    abstract val uiEvent: RequestReviewEvent?

    data class Loading(override val uiEvent: RequestReviewEvent?) : RequestReviewState()

    /**
     * submitInProgress lets the content stay shown while a submit runs.
     */
    data class Loaded(
        val childImage: ImageDTO,
        val childName: String,
        val title: String,
        val subtitle: String,
        val childNote: RequestReviewDTO.ChildNote?,
        val parentNote: String?,
        val parentPictureInfo: PictureInfo?,
        val primaryCta: RequestReviewDTO.CtaButton,
        val secondaryCta: RequestReviewDTO.CtaButton,
        val childCardId: String,
        val submitInProgress: Boolean,
        override val uiEvent: RequestReviewEvent?,
    ) : RequestReviewState()

    data class Error(override val uiEvent: RequestReviewEvent?) : RequestReviewState()
}
