/*
 * Defines the parcelable UI events for this screen; NavigateToLearn carries a child's id, name and
 * profile data to whoever handles the event.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.event.UiEvent

/**
 * Sealed, so a when over Event must cover every subclass.
 */
@ExcludeFromGeneratedCoverageReport
internal sealed class Event : UiEvent(), Parcelable {

    @ExcludeFromGeneratedCoverageReport
    @Parcelize
    data class NavigateToLearn(
        val childId: Int,
        val childName: String,
        val childProfileData: CardChildProfileData
    ) : Event()
}
