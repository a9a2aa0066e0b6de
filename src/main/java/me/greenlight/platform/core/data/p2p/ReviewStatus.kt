/*
 * Gson fills this review state from snake_case JSON keys; the unannotated reviews field reads the
 * key named like the field.
 */
package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName

data class ReviewStatus(
    @SerializedName("review_status_id")
    val reviewStatusID: String,
    @SerializedName("overall_review_status")
    val overallReviewStatus: PaymentOverallReviewStatus,
    @SerializedName("required_reviewer_roles")
    val requiredReviewerRoles: List<String>,
    val reviews: List<Review>
)
