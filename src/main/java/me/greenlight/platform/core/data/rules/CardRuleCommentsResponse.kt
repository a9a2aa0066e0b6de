/*
 * Gson reads the comments array into this list, which stays null if the key is absent.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class CardRuleCommentsResponse(
    @field:SerializedName("comments")
    val comments: List<SpendingRuleComment>? = null
)
