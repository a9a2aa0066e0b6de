/*
 * Immutable snapshot the view model copies and replaces on each state change.
 */
package me.greenlight.learn.ui.parentvisibility

import me.greenlight.learn.ui.model.ChildProfileData

internal data class ParentVisibilityViewState(
    val childProfileData: ChildProfileData,
    val shouldShowInitials: Boolean,
    val initials: String,
    val isFullScreenMode: Boolean
)
