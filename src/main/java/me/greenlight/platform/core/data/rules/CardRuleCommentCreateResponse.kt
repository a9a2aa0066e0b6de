/*
 * Gson maps the JSON keys comment and view_model onto these fields, and an absent key stays null.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class CardRuleCommentCreateResponse(
    @field:SerializedName("comment")
    val comment: SpendingRuleComment? = null,
    @field:SerializedName("view_model")
    val viewModel: FeedMessage? = null
)
