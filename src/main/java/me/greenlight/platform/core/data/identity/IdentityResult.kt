/*
 * Verification outcomes; Gson reads and writes the listed strings, and toString returns the same
 * string.
 */
package me.greenlight.platform.core.data.identity

import com.google.gson.annotations.SerializedName

enum class IdentityResult(private val value: String) {
    @SerializedName("DECLINED")
    DECLINED("DECLINED"),

    @SerializedName("APPROVED")
    APPROVED("APPROVED");

    override fun toString(): String {
        return value
    }
}
