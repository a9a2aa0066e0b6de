/*
 * Gives the two user action states, each mapped by Gson to its lowercase wire string.
 */
package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName

enum class UserActionStatus(val value: String) {
    @SerializedName("complete") COMPLETE("complete"),
    @SerializedName("pending") PENDING("pending")
}
