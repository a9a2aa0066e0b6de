package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep each annotation name equal to the entry's resetMethod string.
 */
enum class ResetPasswordMethod(val resetMethod: String) {
    @c_2("phone")
    PHONE("phone"),

    @c_2("prompt")
    PROMPT("prompt"),

    @c_2("email")
    EMAIL("email"),

    @c_2("username")
    USERNAME("username");
}
