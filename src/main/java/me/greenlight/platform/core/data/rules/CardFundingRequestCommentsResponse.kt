/*
 * Gson-parsed comments on a card funding request. The list defaults to null when the key is
 * absent.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class CardFundingRequestCommentsResponse(
    @field:SerializedName("comments")
    val comments: List<SpendingRuleComment>? = null
)
