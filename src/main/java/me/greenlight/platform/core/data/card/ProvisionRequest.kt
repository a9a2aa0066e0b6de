/*
 * Request body naming the wallet provider that the card is provisioned into.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class ProvisionRequest(
    @SerializedName("walletProvider") var walletProvider: String,
)
