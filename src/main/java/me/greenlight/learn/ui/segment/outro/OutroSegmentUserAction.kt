/*
 * Sealed set of actions the lesson outro screen can emit, so a when over OutroSegmentUserAction
 * with no else branch must handle every subtype. RetakeLesson is a singleton with no data, while
 * the other actions carry the values a handler needs.
 */
package me.greenlight.learn.ui.segment.outro

import me.greenlight.learn.data.model.EndLessonData
import me.greenlight.learn.ui.model.CertificateData

sealed class OutroSegmentUserAction {
    data class ViewScreen(val data: EndLessonData) : OutroSegmentUserAction()

    object RetakeLesson : OutroSegmentUserAction()

    data class Close(val isParentSampleLesson: Boolean) : OutroSegmentUserAction()

    data class NextLessonInQuest(val lessonId: String) : OutroSegmentUserAction()

    data class TermsClicked(val url: String) : OutroSegmentUserAction()

    data class SaveCertificateClicked(
        val questName: String,
        val reward: String
    ): OutroSegmentUserAction()

    /**
     * certificateData is nullable, so the redeem modal can be requested without certificate
     * details.
     */
    data class ShowRedeemModal(
        val isQuest: Boolean,
        val questName: String,
        val reward: String,
        val profileType: String,
        val certificateData: CertificateData?
    ) : OutroSegmentUserAction()

    data class ShareRewardClicked(val questName: String, val reward: String) : OutroSegmentUserAction()
}
