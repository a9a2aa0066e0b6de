/*
 * Models the actions the first-time experience screen reports as a closed set; only the initial
 * screen view carries data, and every other action is a singleton object.
 */
package me.greenlight.learn.ui.firsttimeexp

import androidx.compose.runtime.internal.StabilityInferred
import me.greenlight.learn.data.model.CardChildProfileData

sealed class ExperienceUserAction {
    /**
     * Child name and profile data may be null, but profileType must always be supplied.
     */
    @StabilityInferred(parameters = 0)
    data class ViewScreen(
        val childName: String?,
        val childProfileData: CardChildProfileData?,
        val profileType: String
    ) : ExperienceUserAction()

    @StabilityInferred(parameters = 0)
    object Close : ExperienceUserAction()
    @StabilityInferred(parameters = 0)
    object Start : ExperienceUserAction()
    @StabilityInferred(parameters = 0)
    object PlaySampleClicked : ExperienceUserAction()
    @StabilityInferred(parameters = 0)
    object ShareChild : ExperienceUserAction()
    @StabilityInferred(parameters = 0)
    object LearnMoreClicked : ExperienceUserAction()
}
