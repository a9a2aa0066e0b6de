/*
 * Redemption statuses that Gson binds to lowercase JSON strings.
 */
package me.greenlight.platform.core.data.credit.rewards

import com.google.gson.annotations.SerializedName

enum class CreditRewardRedemptionStatus {
    /**
     * Parsing accepts both "intitated" and "initiated", but serialization writes the primary value
     * "intitated".
     */
    @SerializedName(value = "intitated", alternate = ["initiated"]) INITIATED,
    @SerializedName("completed") COMPLETED,
    @SerializedName("returned") RETURNED
}
