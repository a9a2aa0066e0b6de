/*
 * Models a learn profile as one of four parcelable states; Loading, Error and Unengaged are
 * singletons.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

internal sealed class LearnProfileState : Parcelable {

    @Parcelize
    object Loading : LearnProfileState()

    /**
     * Only this state carries data; image may be null, but level and lastLessonCompleted are
     * always set.
     */
    @Parcelize
    data class Engaged(
        val level: String,
        val lastLessonCompleted: String,
        val image: String?
    ) : LearnProfileState()

    @Parcelize
    object Error : LearnProfileState()

    @Parcelize
    object Unengaged : LearnProfileState()
}
