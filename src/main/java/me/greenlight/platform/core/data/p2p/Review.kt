/*
 * Holds a review's role, status and permitted reviewer IDs, mapped by Gson from snake_case JSON
 * keys.
 */
package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName

data class Review(
    @field:SerializedName("permitted_reviewer_ids")
    val permittedReviewerIDS: List<String>,
    @field:SerializedName("reviewer_role")
    val reviewerRole: String,
    @field:SerializedName("reviewer_status")
    val reviewStatus: String,
)
