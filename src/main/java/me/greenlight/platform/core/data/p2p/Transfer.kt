package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName as c_2

/**
 * Role and status stay raw strings here, unlike the typed TransferResponse. transferredAt is kept
 * as text and never parsed.
 */
data class Transfer(
    @c_2("transfer_id")
    val transferID: String,
    val role: String,
    @c_2("transfer_status")
    val transferStatus: String,
    @c_2("transferred_at")
    val transferredAt: String
)
