/*
 * One-shot events that OutroSegmentFragment.handleSideEffect turns into actions: back-stack pops,
 * the next quest lesson, the redeem sheet, sharing or saving a certificate bitmap, and opening a
 * URL.
 */
package me.greenlight.learn.ui.segment.outro

import android.graphics.Bitmap
import me.greenlight.learn.ui.model.CertificateData

sealed class OutroSegmentSideEffect {
    data class OpenLink(val url: String): OutroSegmentSideEffect()
    object RetakeLesson: OutroSegmentSideEffect()
    object GoToHome: OutroSegmentSideEffect()
    object GoToParentFirstTime: OutroSegmentSideEffect()
    data class ShowShareIntent(val imageBitmap: Bitmap, val intentTitle: String, val shareText: String): OutroSegmentSideEffect()
    data class SaveCertificate(val imageBitmap: Bitmap): OutroSegmentSideEffect()
    /**
     * questName and reward are sent back in the save and share actions the sheet dispatches.
     */
    data class ShowRedeemModal(val questName: String, val reward: String, val certificateData: CertificateData): OutroSegmentSideEffect()
    data class GoToNextLessonInQuest(val lessonId: String): OutroSegmentSideEffect()
}
