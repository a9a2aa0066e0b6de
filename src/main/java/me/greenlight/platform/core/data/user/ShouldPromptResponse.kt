/*
 * Carries the response's should_prompt_review flag as a non-null Boolean.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class ShouldPromptResponse(
    @SerializedName("should_prompt_review")
    val shouldPromptReview: Boolean
)
