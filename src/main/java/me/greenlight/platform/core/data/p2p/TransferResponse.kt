package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same fields as Transfer, but role and status are typed enums.
 */
data class TransferResponse(
    @c_2("transfer_id")
    val transferId: String,
    val role: TransferRole,
    @c_2("transfer_status")
    val transferStatus: TransferStatus,
    @c_2("transferred_at")
    val transferredAt: String
)
