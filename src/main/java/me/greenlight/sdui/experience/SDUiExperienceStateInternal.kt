/*
 * Models the internal loading lifecycle as a closed set of immutable states, each exposing an
 * optional UiEvent beside its data; only Loaded carries the experience and only Error carries the
 * failure cause.
 */
package me.greenlight.sdui.experience

import androidx.compose.runtime.Immutable
import me.greenlight.sdui.data.SDUiExperience
import me.greenlight.ui.event.UiEvent

/**
 * The internal states of [SDUiViewModel] used to track additional info, like the current ui event.
 */
@Immutable
internal sealed interface SDUiExperienceStateInternal {
    /**
     * Declared on every state so an event can be read without first matching on the concrete
     * state.
     */
    val uiEvent: UiEvent?

    @Immutable
    object Initialized : SDUiExperienceStateInternal {
        override val uiEvent: UiEvent? = null
    }

    @Immutable
    data class Loading(
        override val uiEvent: UiEvent?,
    ) : SDUiExperienceStateInternal

    @Immutable
    data class Loaded(
        val experience: SDUiExperience,
        override val uiEvent: UiEvent?,
    ) : SDUiExperienceStateInternal

    @Immutable
    data class Error(
        val reason: Throwable,
        override val uiEvent: UiEvent?,
    ) : SDUiExperienceStateInternal
}
