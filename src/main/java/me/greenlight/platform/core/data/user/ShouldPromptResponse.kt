package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * shouldPromptReview has no default, so every construction must supply it.
 */
data class ShouldPromptResponse(
    @c_2("should_prompt_review")
    val shouldPromptReview: Boolean
)
