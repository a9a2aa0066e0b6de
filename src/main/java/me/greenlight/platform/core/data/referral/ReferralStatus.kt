package me.greenlight.platform.core.data.referral

import com.google.gson.annotations.SerializedName as c_2

/**
 * Five states; an exhaustive when over this enum must handle each one.
 */
internal enum class ReferralStatus {
    @c_2("sent")
    SENT,

    @c_2("pending")
    PENDING,

    @c_2("processing")
    PROCESSING,

    @c_2("earned")
    EARNED,

    @c_2("canceled")
    CANCELED,
}
