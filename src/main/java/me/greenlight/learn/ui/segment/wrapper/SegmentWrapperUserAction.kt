/*
 * Defines a closed set of actions for a segment wrapper, covering segment end events, continue,
 * finish, exit and close confirmation, screen views, submit-button changes and fly-up requests;
 * payload-free actions are singleton objects and the rest are data classes carrying their values.
 */
package me.greenlight.learn.ui.segment.wrapper

import android.view.View
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.model.LessonStartData
import me.greenlight.learn.ui.view.flyup.FlyUpView

/**
 * Because the class is sealed, a when over these subtypes can be exhaustive without an else
 * branch.
 */
internal sealed class SegmentWrapperUserAction {
    data class CurrentSegmentEnded(val endSegmentData: EndSegmentData) : SegmentWrapperUserAction()

    data class CurrentSegmentShowedEndFlyUp(val endSegmentData: EndSegmentData) : SegmentWrapperUserAction()

    object ClickedContinue : SegmentWrapperUserAction()

    object FinishSegment : SegmentWrapperUserAction()

    object ExitRequested : SegmentWrapperUserAction()

    object CloseLessonConfirmed : SegmentWrapperUserAction()

    data class SegmentChangedSubmitVisibility(val isVisible: Boolean) : SegmentWrapperUserAction()

    data class SegmentChangedSubmitText(val text: String) : SegmentWrapperUserAction()

    /**
     * Data class equality compares the listener instance, so two separately created listeners make
     * unequal actions.
     */
    data class SegmentChangedSubmitListener(val onClickListener: View.OnClickListener) : SegmentWrapperUserAction()

    data class ViewScreen(val startData: LessonStartData?) : SegmentWrapperUserAction()

    object SegmentEnabledSubmit : SegmentWrapperUserAction()

    object SegmentDisabledSubmit : SegmentWrapperUserAction()

    data class SegmentShowedFlyUp(val customView: FlyUpView, val cancelable: Boolean) : SegmentWrapperUserAction()
}
