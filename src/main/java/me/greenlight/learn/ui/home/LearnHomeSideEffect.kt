/*
 * Effects the learn home screen emits: opening a first-time experience for a flow, or starting
 * parent visibility home for one child profile.
 */
package me.greenlight.learn.ui.home

import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceFlow
import me.greenlight.learn.ui.model.ChildProfileData

sealed class LearnHomeSideEffect {
    data class OpenFirstTimeExperience(
        val flow: FirstTimeExperienceFlow
    ) : LearnHomeSideEffect()
    data class StartParentVisibilityHome(
        val childProfileData: ChildProfileData
    ): LearnHomeSideEffect()
}
