/*
 * Holds peer-to-peer payment settings read from JSON by Gson, with approval flags split between
 * outgoing and incoming payments.
 */
package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName

/**
 * Only shouldAllowPayments is renamed; Gson fills it from the isP2PEnabled key.
 */
data class PeerToPeerPreferencesResponse(
    @field:SerializedName("isP2PEnabled")
    val shouldAllowPayments: Boolean,
    val isAlwaysRequireApprovalOutgoing: Boolean,
    val isNeverRequireApprovalOutgoing: Boolean,
    val isRequireApprovalOverThresholdOutgoing: Boolean,
    val isAlwaysRequireApprovalIncoming: Boolean,
    val isNeverRequireApprovalIncoming: Boolean,
    val isRequireApprovalOverThresholdIncoming: Boolean
)
