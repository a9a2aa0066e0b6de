/*
 * Holds the state of the outro screen: loading flag, title, XP and coin totals, images,
 * end-of-lesson data, quest and certificate. As a data class, an updated state can be produced
 * with copy. thumbnail, successThumbnail and setRating are var, so an existing instance can also
 * be changed in place.
 */
package me.greenlight.learn.ui.segment.outro

import android.graphics.Bitmap
import me.greenlight.learn.data.graphql.fragment.Quest
import me.greenlight.learn.data.model.EndLessonData
import me.greenlight.learn.ui.model.CertificateData

data class OutroSegmentViewState(
    val loading: Boolean,
    val title: String,
    val totalXps: Int,
    val totalCoins: Int,
    var thumbnail: String?,
    var successThumbnail: String?,
    var setRating: Boolean,
    val startAnimations: Boolean,
    val outroData: EndLessonData?,
    val quest: Quest?,
    val certificateData: CertificateData?,
    val claimRewardImageBitmap: Bitmap?
) {
    companion object {
        /**
         * Start state: loading is true, the title is empty, both totals are zero, both flags are
         * false and every nullable field is null until data arrives.
         */
        val INITIAL_STATE = OutroSegmentViewState(
            loading = true,
            title = "",
            totalXps = 0,
            totalCoins = 0,
            thumbnail = null,
            successThumbnail = null,
            setRating = false,
            startAnimations = false,
            outroData = null,
            quest = null,
            certificateData = null,
            claimRewardImageBitmap = null
        )
    }
}
