/*
 * Maps one roundup allocation to a destination rule id and a percent.
 */
package me.greenlight.platform.core.data.savings

import com.google.gson.annotations.SerializedName

/**
 * The percent default of 100 applies only to Kotlin callers; Gson builds this class without
 * calling the constructor, so a missing JSON percent reads as 0.
 */
class RoundupSettingsAllocation(
    @SerializedName("destinationRuleId")
    val destinationRuleId: Int,
    @SerializedName("percent")
    val percent: Int = 100
)
