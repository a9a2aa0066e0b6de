package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * comments defaults to null, so callers must handle a missing list as well as an empty one.
 */
data class CardFundingRequestCommentsResponse(
    @field:c_2("comments")
    val comments: List<SpendingRuleComment>? = null
)
