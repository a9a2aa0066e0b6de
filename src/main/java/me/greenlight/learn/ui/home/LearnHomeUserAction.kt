/*
 * Actions the learn home screen reports: a resume, a view tagged with a profile type, and a
 * redirect check carrying an optional first-time flow and child info.
 */
package me.greenlight.learn.ui.home

import me.greenlight.learn.data.model.ParentVisibilityChildInfo
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceFlow

sealed class LearnHomeUserAction {
    object ScreenResumed : LearnHomeUserAction()
    data class ViewScreen(val profileType: String) : LearnHomeUserAction()
    data class CheckRedirect(
        val flow: FirstTimeExperienceFlow?,
        val parentVisibilityChildInfo: ParentVisibilityChildInfo
    ) : LearnHomeUserAction()
}
