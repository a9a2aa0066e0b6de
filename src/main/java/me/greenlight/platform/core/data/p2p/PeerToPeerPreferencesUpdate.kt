package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same flags as PeerToPeerPreferencesResponse plus childId, but the payments tag differs, so don't
 * copy annotations across.
 */
data class PeerToPeerPreferencesUpdate(
    val childId: Int,
    @field:c_2("isEnabled")
    val shouldAllowPayments: Boolean,
    val isAlwaysRequireApprovalOutgoing: Boolean,
    val isNeverRequireApprovalOutgoing: Boolean,
    val isRequireApprovalOverThresholdOutgoing: Boolean,
    val isAlwaysRequireApprovalIncoming: Boolean,
    val isNeverRequireApprovalIncoming: Boolean,
    val isRequireApprovalOverThresholdIncoming: Boolean
)
