/*
 * Lists the objects that can receive injected fields: a data manager, the SDK holder, the learn
 * and parent-visibility screens, and the segment fragments with the redeem fly-up. Each object is
 * created elsewhere (Android creates fragments, for example) and is then passed to its inject
 * overload, which fills its @Inject fields. Reading a lateinit field before that call throws. No
 * method returns a value, so dependencies reach callers only through those fields.
 */
package me.greenlight.learn.di

import javax.inject.Singleton

import me.greenlight.learn.data.UserProfileManager
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceParentFragment
import me.greenlight.learn.ui.home.LearnHomeFragment
import me.greenlight.learn.ui.parentvisibility.ParentVisibilityHostFragment
import me.greenlight.learn.ui.parentvisibility.details.BaseParentVisibilityDetailsFragment
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeFragment
import me.greenlight.learn.ui.segment.binary.BinarySegmentFragment
import me.greenlight.learn.ui.segment.intro.IntroSegmentFragment
import me.greenlight.learn.ui.segment.multiplechoice.MultipleChoiceSegmentFragment
import me.greenlight.learn.ui.segment.outro.OutroSegmentFragment
import me.greenlight.learn.ui.segment.outro.RedeemFlyUp
import me.greenlight.learn.ui.segment.scenario.ScenarioSegmentFragment
import me.greenlight.learn.ui.segment.video.VideoSegmentFragment
import me.greenlight.learn.ui.segment.wrapper.SegmentWrapperFragment

@Singleton
internal interface LearnComponent {

    // Data
    fun inject(userProfileManager: UserProfileManager)

    // SDKHolder
    fun inject(learnSDKHolder: LearnSDKHolder)

    // UI
    fun inject(firstTimeExperienceParentFragment: FirstTimeExperienceParentFragment)
    fun inject(learnHomeFragment: LearnHomeFragment)

    fun inject(parentVisibilityHostFragment: ParentVisibilityHostFragment)
    /**
     * Overloads resolve by the argument's static type, so a details fragment subclass that has no
     * overload of its own lands here.
     */
    fun inject(baseParentVisibilityDetailsFragment: BaseParentVisibilityDetailsFragment)
    fun inject(parentVisibilityHomeFragment: ParentVisibilityHomeFragment)

    // Segments
    fun inject(binarySegmentFragment: BinarySegmentFragment)
    fun inject(introSegmentFragment: IntroSegmentFragment)
    fun inject(multipleChoiceSegmentFragment: MultipleChoiceSegmentFragment)
    fun inject(outroSegmentFragment: OutroSegmentFragment)

    fun inject(redeemFlyUp: RedeemFlyUp)
    fun inject(scenarioSegmentFragment: ScenarioSegmentFragment)
    fun inject(videoSegmentFragment: VideoSegmentFragment)
    fun inject(segmentWrapperFragment: SegmentWrapperFragment)
}
