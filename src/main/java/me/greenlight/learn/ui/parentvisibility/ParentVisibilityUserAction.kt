/*
 * Actions the parent visibility host sends its view model: screen shown with an optional profile,
 * back pressed with a start-destination flag, and full-screen or regular navigation.
 */
package me.greenlight.learn.ui.parentvisibility

import me.greenlight.learn.ui.model.ChildProfileData

internal sealed class ParentVisibilityUserAction {
    data class ViewScreen(
        val childProfileData: ChildProfileData?
    ) : ParentVisibilityUserAction()

    data class BackButtonPressed(
        val isStartDestination: Boolean
    ) : ParentVisibilityUserAction()

    object NavigatedToFullScreen : ParentVisibilityUserAction()

    object NavigatedToRegularScreen : ParentVisibilityUserAction()
}
