/*
 * Gson reads the messages array into this list, which stays null if the key is absent.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class CardRuleFeedResponse(
    @field:SerializedName("messages")
    val messages: List<CardRuleMessage>? = null
) {
    companion object
}
