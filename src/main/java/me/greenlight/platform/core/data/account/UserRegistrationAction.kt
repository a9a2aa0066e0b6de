package me.greenlight.platform.core.data.account

import com.google.gson.annotations.SerializedName as c_2

/**
 * Constant names differ from their annotation strings, e.g. CONFIRM_ROLE and "confirm-role"
 */
enum class UserRegistrationAction {
    @c_2("login")
    LOGIN,

    @c_2("validate")
    VALIDATE,

    @c_2("confirm-role")
    CONFIRM_ROLE,

    @c_2("register")
    REGISTER
}
