package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotated strings are the lowercase forms of the constant names.
 */
enum class EmailStatus {
    @c_2("verified")
    VERIFIED,

    @c_2("unverified")
    UNVERIFIED,
}
