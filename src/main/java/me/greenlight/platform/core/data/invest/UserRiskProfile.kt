/*
 * Gson fills these fields from the JSON keys named in @SerializedName; missing keys leave the
 * declared defaults.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class UserRiskProfile(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("userId") var userId: Int? = null,
    @SerializedName("approvalStatus") var approvalStatus: String = "",
    @SerializedName("riskProfile") var riskProfile: RiskProfile? = null
)
