/*
 * Inputs the details screen sends to its view model; ViewScreen carries a lesson and gender that
 * may each be null, while both clicks carry nothing and rely on state already set.
 */
package me.greenlight.learn.ui.parentvisibility.details

import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.platform.core.data.user.Gender

sealed class ParentVisibilityDetailsUserAction {
    data class ViewScreen(val lesson: LessonCatalogWithCompletion?, val gender: Gender?) : ParentVisibilityDetailsUserAction()
    object VideoClicked : ParentVisibilityDetailsUserAction()
    object CTAClicked: ParentVisibilityDetailsUserAction()
}
