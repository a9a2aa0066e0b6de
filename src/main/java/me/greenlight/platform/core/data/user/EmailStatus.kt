/*
 * Gson maps the JSON strings verified and unverified onto these constants.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

enum class EmailStatus {
    @SerializedName("verified")
    VERIFIED,

    @SerializedName("unverified")
    UNVERIFIED,
}
