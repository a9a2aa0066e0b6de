/*
 * Gives the lifecycle states of a credit account, each read from and written as its lowercase JSON
 * string through Gson.
 */
package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName

enum class CreditAccountStatus {
    @SerializedName("unactivated") UNACTIVATED,
    @SerializedName("suspended") SUSPENDED,
    @SerializedName("active") ACTIVE,
    @SerializedName("terminated") TERMINATED,
}
