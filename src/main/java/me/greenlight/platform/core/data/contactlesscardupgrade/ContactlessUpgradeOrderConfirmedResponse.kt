/*
 * Response body of the order POST, holding only a delivery message string.
 */
package me.greenlight.platform.core.data.contactlesscardupgrade

import com.google.gson.annotations.SerializedName

data class ContactlessUpgradeOrderConfirmedResponse(
    @SerializedName("delivery_message") val deliveryMessage: String,
)
