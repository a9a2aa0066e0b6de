package me.greenlight.sdui.experience

import androidx.compose.runtime.Immutable

/**
 * The current state of loading and rendering an [SDUiExperience].
 */
@Immutable
public sealed class SDUiExperienceState {
    /** Initialized, no download or render is in progress yet. */
    @Immutable
    public object Initialized : SDUiExperienceState()

    /**
     * Experience data is currently loading.
     *
     * @param hasData Whether experience data was already available before this load started.
     */
    @Immutable
    public data class Loading(
        val hasData: Boolean,
    ) : SDUiExperienceState()

    /** The experience is ready to be rendered. */
    @Immutable
    public object Loaded : SDUiExperienceState()

    /**
     * The last experience data load failed.
     *
     * @param hasData Whether experience data was already available before this failure.
     */
    @Immutable
    public data class Error(
        val hasData: Boolean,
    ) : SDUiExperienceState()
}
