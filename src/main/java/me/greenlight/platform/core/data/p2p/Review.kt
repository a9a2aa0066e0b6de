package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property names differ from their tags, e.g. reviewStatus carries "reviewer_status".
 */
data class Review(
    @field:c_2("permitted_reviewer_ids")
    val permittedReviewerIDS: List<String>,
    @field:c_2("reviewer_role")
    val reviewerRole: String,
    @field:c_2("reviewer_status")
    val reviewStatus: String,
)
