/*
 * Concrete details screen. It reads the lesson and child profile from its arguments, dispatches
 * them as the first action and handles the navigation side effects, passing all others to the base
 * class.
 */
package me.greenlight.learn.ui.parentvisibility.details

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.ui.model.ChildProfileData

internal class ParentVisibilityDetailsFragment : BaseParentVisibilityDetailsFragment() {
    override fun populateView() {
        // Safe casts turn a missing or wrongly typed argument into null, which is passed on
        // instead of failing here. Only the child's gender is forwarded.
        val lessonCatalogWithCompletion = requireArguments().getSerializable(ARG_LESSON) as? LessonCatalogWithCompletion
        val childProfileData = requireArguments().getSerializable("arg_child_profile") as? ChildProfileData
        viewModel.dispatch(
            ParentVisibilityDetailsUserAction.ViewScreen(lessonCatalogWithCompletion, childProfileData?.gender)
        )
    }

    override fun handleSideEffect(sideEffect: ParentVisibilityDetailsSideEffect) {
        when (sideEffect) {
            is ParentVisibilityDetailsSideEffect.OpenVideoScreen -> {
                // The video screen gets the URL and a fixed profile type of "paid" under these
                // literal keys, which the destination must read with the same strings.
                findNavController().navigate(
                    R.id.action_parentVisibilityDetailsFragment_to_videoSegmentFragment,
                    bundleOf(
                        "ARG_VIDEO_SEGMENT_URL" to sideEffect.videoUrl,
                        "ARG_PROFILE_TYPE" to "paid"
                    )
                )
            }
            ParentVisibilityDetailsSideEffect.OpenRewardScreen -> {
                // Reward handling goes to the callback LearnSDK holds, and no navigation happens
                // here.
                LearnSDK.parentRewardCallback()
            }
            else -> {
                // Unmatched side effects, OpenShareDialog included, fall back to the base class.
                super.handleSideEffect(sideEffect)
            }
        }
    }
}
