package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName as c_2

/**
 * Role names are plain strings, so they are not checked against any fixed set here.
 */
data class ReviewStatus(
    @c_2("review_status_id")
    val reviewStatusID: String,
    @c_2("overall_review_status")
    val overallReviewStatus: PaymentOverallReviewStatus,
    @c_2("required_reviewer_roles")
    val requiredReviewerRoles: List<String>,
    val reviews: List<Review>
)
