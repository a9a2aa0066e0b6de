/*
 * Turns actions on the parent-visibility screen into state changes and side effects. The starting
 * state holds placeholder profile data made of empty strings and zeros, so the screen can render
 * before a ViewScreen action brings the real child profile. Navigation actions toggle full-screen
 * mode, and the back button emits either CloseSDK or Back.
 */
package me.greenlight.learn.ui.parentvisibility

import javax.inject.Inject

import me.greenlight.learn.ui.model.ChildProfileData
import me.greenlight.platform.arch.MVIViewModel
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.core.data.user.Gender

internal class ParentVisibilityViewModel @Inject constructor(schedulersProvider: SchedulersProvider) :
    MVIViewModel<ParentVisibilityUserAction, ParentVisibilityViewState, ParentVisibilitySideEffect>(
        ParentVisibilityViewState(
            childProfileData = ChildProfileData(
                "",
                "",
                Gender.NON_BINARY,
                0,
                0,
                0
            ),
            shouldShowInitials = false,
            initials = "",
            isFullScreenMode = false
        ),
        schedulersProvider
    ) {

    override fun handleUserAction(action: ParentVisibilityUserAction, currentState: ParentVisibilityViewState) {
        when (action) {
            is ParentVisibilityUserAction.ViewScreen -> {
                // A ViewScreen without profile data is ignored, and the previous state stays as it
                // was.
                val childProfileData = action.childProfileData ?: return
                // firstName must be non-empty, because first() throws NoSuchElementException on an
                // empty string. Example: "maya" gives 'm', which is stored as "M".
                val initial = childProfileData.firstName.first()
                updateState {
                    // Initials replace the photo only when profilePictureUrl is empty, so any
                    // non-empty URL hides them, even one that fails to load.
                    it.copy(
                        childProfileData = childProfileData,
                        shouldShowInitials = childProfileData.profilePictureUrl.isEmpty(),
                        initials = initial.toString().uppercase()
                    )
                }
            }
            is ParentVisibilityUserAction.BackButtonPressed -> {
                // true emits CloseSDK and false emits Back; ViewScreen state is not touched either
                // way.
                if (action.isStartDestination) {
                    emitSideEffect(ParentVisibilitySideEffect.CloseSDK)
                } else {
                    emitSideEffect(ParentVisibilitySideEffect.Back)
                }
            }
            ParentVisibilityUserAction.NavigatedToFullScreen -> {
                updateState { it.copy(isFullScreenMode = true) }
            }
            ParentVisibilityUserAction.NavigatedToRegularScreen -> {
                updateState { it.copy(isFullScreenMode = false) }
            }
        }
    }
}
