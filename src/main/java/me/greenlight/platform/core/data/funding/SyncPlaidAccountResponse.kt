/*
 * Response body of a Plaid account sync, carrying only an optional message.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

data class SyncPlaidAccountResponse(
    @SerializedName("message")
    val message: String? = null,
)
