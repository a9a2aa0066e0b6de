/*
 * Gson maps a transfer from snake_case keys; the role, status and timestamp stay raw strings,
 * unlike TransferResponse.
 */
package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName

data class Transfer(
    @SerializedName("transfer_id")
    val transferID: String,
    val role: String,
    @SerializedName("transfer_status")
    val transferStatus: String,
    @SerializedName("transferred_at")
    val transferredAt: String
)
