package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so callers must handle either being absent.
 */
data class CardRuleCommentCreateResponse(
    @field:c_2("comment")
    val comment: SpendingRuleComment? = null,
    @field:c_2("view_model")
    val viewModel: FeedMessage? = null
)
