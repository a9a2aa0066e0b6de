package me.greenlight.platform.core.data.contactlesscardupgrade

import com.google.gson.annotations.SerializedName as c_2

/**
 * The one field is a delivery message, which is never null.
 */
data class ContactlessUpgradeOrderConfirmedResponse(
    @c_2("delivery_message") val deliveryMessage: String,
)
