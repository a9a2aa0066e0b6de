/*
 * Gson-mapped reply to a billing address update, holding only a message.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

public data class BillingAddressUpdateResponse(
    @SerializedName("message") val message: String? = null
)
