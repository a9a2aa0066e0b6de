package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName as c_2

enum class TransactionStatus(private val value: String) {
    @c_2("hold")
    HOLD("hold"),

    @c_2("rejected")
    REJECTED("rejected"),

    @c_2("canceled")
    CANCELED("canceled"),

    @c_2("settled")
    SETTLED("settled");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Case-insensitive match, so "Settled" gives SETTLED. Null or unknown input returns null.
         */
        fun fromString(string: String?): TransactionStatus? {
            string?.let {
                for (status in values()) {
                    if (string.equals(status.toString(), ignoreCase = true)) {
                        return status
                    }
                }
            }

            return null
        }
    }
}
