package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * A null list and an empty list are distinct, so check for null before iterating.
 */
data class CardRuleCommentsResponse(
    @field:c_2("comments")
    val comments: List<SpendingRuleComment>? = null
)
