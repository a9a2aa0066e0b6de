package me.greenlight.platform.core.data.funding.directdeposit

import com.google.gson.annotations.SerializedName

/**
 * GET direct-deposit/setup response
 */
data class DirectDepositAccountInformationResponse(
        val routingNumber: String,
        @SerializedName("accountId")
        val accountNumber: String
)
