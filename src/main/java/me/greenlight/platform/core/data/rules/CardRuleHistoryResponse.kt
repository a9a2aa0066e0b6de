package me.greenlight.platform.core.data.rules

import me.greenlight.platform.core.data.card.CardTransaction
import me.greenlight.platform.core.data.funding.FundingRequest
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each list defaults to null separately, and one null list says nothing about the others.
 */
data class CardRuleHistoryResponse(
    @field:c_2("comments")
    val comments: List<SpendingRuleComment>? = null,
    @field:c_2("funding_requests")
    val fundingRequests: List<FundingRequest>? = null,
    @field:c_2("card_transactions")
    val cardTransactions: List<CardTransaction>? = null
)
