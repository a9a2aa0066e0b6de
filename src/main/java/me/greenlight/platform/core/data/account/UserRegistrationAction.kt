/*
 * Gson maps each registration action to and from the lowercase or hyphenated string in JSON.
 */
package me.greenlight.platform.core.data.account

import com.google.gson.annotations.SerializedName

enum class UserRegistrationAction {
    @SerializedName("login")
    LOGIN,

    @SerializedName("validate")
    VALIDATE,

    @SerializedName("confirm-role")
    CONFIRM_ROLE,

    @SerializedName("register")
    REGISTER
}
