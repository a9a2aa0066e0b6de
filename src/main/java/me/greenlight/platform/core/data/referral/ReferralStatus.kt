/*
 * Status values of a referral, each mapped by Gson to and from the lowercase string named in its
 * annotation.
 */
package me.greenlight.platform.core.data.referral

import com.google.gson.annotations.SerializedName

internal enum class ReferralStatus {
    @SerializedName("sent")
    SENT,

    @SerializedName("pending")
    PENDING,

    @SerializedName("processing")
    PROCESSING,

    @SerializedName("earned")
    EARNED,

    @SerializedName("canceled")
    CANCELED,
}
