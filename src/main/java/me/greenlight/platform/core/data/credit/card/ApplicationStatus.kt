package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotated strings differ from the constant names (APPLY_NOW vs "applyNow"), so rename each
 * pair together.
 */
enum class ApplicationStatus {
    @c_2("applyNow")
    APPLY_NOW,

    @c_2("pending")
    PENDING,

    @c_2("approved")
    APPROVED,

    @c_2("declined")
    DECLINED,

    @c_2("accepted")
    ACCEPTED,

    @c_2("waitlist")
    WAITLIST,

    @c_2("invalid")
    INVALID
}
