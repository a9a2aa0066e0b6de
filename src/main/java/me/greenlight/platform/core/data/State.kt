package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName as c_2

enum class State(private val value: String) {
    @c_2("shipped")
    SHIPPED("shipped"),

    @c_2("pending")
    PENDING("pending"),

    @c_2("active")
    ACTIVE("active"),

    @c_2("frozen")
    FROZEN("frozen"),

    @c_2("deactivated")
    DEACTIVATED("deactivated");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Case-insensitive match, so "ACTIVE" gives ACTIVE. Null or unknown input returns null.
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
