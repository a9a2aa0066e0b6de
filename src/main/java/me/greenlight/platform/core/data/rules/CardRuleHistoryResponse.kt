/*
 * Gson reads a rule's history as three separate lists of comments, funding requests and card
 * transactions, each under its own JSON key. A missing key leaves its list null rather than empty.
 */
package me.greenlight.platform.core.data.rules

import me.greenlight.platform.core.data.card.CardTransaction
import me.greenlight.platform.core.data.funding.FundingRequest
import com.google.gson.annotations.SerializedName

data class CardRuleHistoryResponse(
    @field:SerializedName("comments")
    val comments: List<SpendingRuleComment>? = null,
    @field:SerializedName("funding_requests")
    val fundingRequests: List<FundingRequest>? = null,
    @field:SerializedName("card_transactions")
    val cardTransactions: List<CardTransaction>? = null
)
