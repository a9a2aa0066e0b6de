package me.greenlight.platform.core.data.rules

import sl.c_2

/**
 * A null list and an empty list are distinct, so check for null before iterating.
 */
data class CardRuleCommentsResponse(
    @field:c_2("comments")
    val comments: List<SpendingRuleComment>? = null
)
