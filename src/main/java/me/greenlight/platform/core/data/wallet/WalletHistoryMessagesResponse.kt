/*
 * Gson model of the feed messages reply, where the processing amount is a BigDecimal so decimal
 * amounts keep exact precision.
 */
package me.greenlight.platform.core.data.wallet

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class WalletHistoryMessagesResponse(
    @SerializedName("messages") val messages: List<WalletFeedMessage>? = null,
    @SerializedName("funding_processing_amount") val fundingProcessingAmount: BigDecimal? = null
)
