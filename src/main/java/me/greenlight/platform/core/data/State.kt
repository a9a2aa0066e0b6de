/*
 * Lists state values whose Gson names equal their stored text. fromString turns free text back
 * into a constant.
 */
package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName

enum class State(private val value: String) {
    @SerializedName("shipped")
    SHIPPED("shipped"),

    @SerializedName("pending")
    PENDING("pending"),

    @SerializedName("active")
    ACTIVE("active"),

    @SerializedName("frozen")
    FROZEN("frozen"),

    @SerializedName("deactivated")
    DEACTIVATED("deactivated");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Compares the input, ignoring case, with each constant's toString, so "Active" gives
         * ACTIVE. Null input or text such as "closed" returns null rather than throwing.
         */
        fun fromString(string: String?): State? {
            string?.let {
                for (state in values()) {
                    if (string.equals(state.toString(), ignoreCase = true)) {
                        return state
                    }
                }
            }
            return null
        }
    }
}
