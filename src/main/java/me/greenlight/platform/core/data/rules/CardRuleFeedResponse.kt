package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

data class CardRuleFeedResponse(
    @field:c_2("messages")
    val messages: List<CardRuleMessage>? = null
) {
    /**
     * The empty companion lets extension members be called as CardRuleFeedResponse.name.
     */
    companion object
}
