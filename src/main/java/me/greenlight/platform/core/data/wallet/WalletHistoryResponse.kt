/*
 * Gson model of the funding history reply, which holds a possibly null list of FundingRequest
 * entries.
 */
package me.greenlight.platform.core.data.wallet

import com.google.gson.annotations.SerializedName
import me.greenlight.platform.core.data.funding.FundingRequest

data class WalletHistoryResponse(
    @SerializedName("funding_requests") val fundingRequests: List<FundingRequest>? = null
) {
    companion object
}
