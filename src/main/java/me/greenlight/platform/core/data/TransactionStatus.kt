/*
 * Lists transaction statuses whose Gson names equal their stored text. fromString maps text back
 * to a constant.
 */
package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName

enum class TransactionStatus(private val value: String) {
    @SerializedName("hold")
    HOLD("hold"),

    @SerializedName("rejected")
    REJECTED("rejected"),

    @SerializedName("canceled")
    CANCELED("canceled"),

    @SerializedName("settled")
    SETTLED("settled");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matches the input against each toString value, ignoring case, so "SETTLED" gives
         * SETTLED. Null input or an unlisted spelling such as "cancelled" returns null.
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
