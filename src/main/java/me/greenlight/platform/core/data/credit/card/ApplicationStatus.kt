/*
 * Names the states of a credit card application, and Gson maps each constant to the camel-case or
 * lowercase string in its annotation.
 */
package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName

enum class ApplicationStatus {
    @SerializedName("applyNow")
    APPLY_NOW,

    @SerializedName("pending")
    PENDING,

    @SerializedName("approved")
    APPROVED,

    @SerializedName("declined")
    DECLINED,

    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("waitlist")
    WAITLIST,

    @SerializedName("invalid")
    INVALID
}
