/*
 * One-off navigation requests from the details view model: play a video URL, share a lesson title
 * with its link, or open the reward screen.
 */
package me.greenlight.learn.ui.parentvisibility.details

sealed class ParentVisibilityDetailsSideEffect {
    data class OpenVideoScreen(val videoUrl: String) : ParentVisibilityDetailsSideEffect()
    data class OpenShareDialog(val lessonTitle: String, val lessonDeeplink: String) : ParentVisibilityDetailsSideEffect()
    object OpenRewardScreen : ParentVisibilityDetailsSideEffect()
}
