/*
 * Carries one child's peer-to-peer settings for Gson to serialize, keyed by childId, with the same
 * approval flags as the response.
 */
package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName

/**
 * Unlike the response, shouldAllowPayments is written under the isEnabled key.
 */
data class PeerToPeerPreferencesUpdate(
    val childId: Int,
    @field:SerializedName("isEnabled")
    val shouldAllowPayments: Boolean,
    val isAlwaysRequireApprovalOutgoing: Boolean,
    val isNeverRequireApprovalOutgoing: Boolean,
    val isRequireApprovalOverThresholdOutgoing: Boolean,
    val isAlwaysRequireApprovalIncoming: Boolean,
    val isNeverRequireApprovalIncoming: Boolean,
    val isRequireApprovalOverThresholdIncoming: Boolean
)
