/*
 * Gson maps each entry status to and from its lowercase JSON string. An unrecognized string leaves
 * the field null.
 */
package me.greenlight.platform.core.data.credit.rewards

import com.google.gson.annotations.SerializedName

enum class CreditRewardEntryStatus {
    @SerializedName("initiated") INITIATED,
    @SerializedName("completed") COMPLETED,
    @SerializedName("returned") RETURNED,
}
