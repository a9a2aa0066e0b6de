/*
 * Auto-redemption states that Gson reads and writes as "enabled" or "disabled".
 */
package me.greenlight.platform.core.data.credit.rewards

import com.google.gson.annotations.SerializedName

enum class CreditRewardsAutoRedemptionStatus {
    @SerializedName("enabled") ENABLED,
    @SerializedName("disabled") DISABLED,
}
