package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field has a default, so a no-argument instance exists; approvalStatus starts empty, not
 * null.
 */
data class UserRiskProfile(
    @JsonName("id") var id: Int? = null,
    @JsonName("userId") var userId: Int? = null,
    @JsonName("approvalStatus") var approvalStatus: String = "",
    @JsonName("riskProfile") var riskProfile: RiskProfile? = null
)
