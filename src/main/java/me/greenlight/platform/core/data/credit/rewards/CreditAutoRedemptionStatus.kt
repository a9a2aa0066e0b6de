/*
 * Gson reads and writes these constants as the lowercase JSON strings "enabled" and "disabled".
 */
package me.greenlight.platform.core.data.credit.rewards

import com.google.gson.annotations.SerializedName

enum class CreditAutoRedemptionStatus {
    @SerializedName("enabled") ENABLED,
    @SerializedName("disabled") DISABLED,
}
