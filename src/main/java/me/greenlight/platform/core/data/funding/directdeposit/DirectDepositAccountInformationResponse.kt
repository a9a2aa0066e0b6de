package me.greenlight.platform.core.data.funding.directdeposit

import sl.SerializedName

/**
 * GET direct-deposit/setup response
 */
data class DirectDepositAccountInformationResponse(
        val routingNumber: String,
        @SerializedName("accountId")
        val accountNumber: String
)
