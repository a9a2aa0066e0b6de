/*
 * Maps each gender to a lowercase string, which toString returns and fromString matches without
 * regard to case.
 */
package me.greenlight.platform.foundation.identity

enum class Gender(private val gender: String) {
    MALE("male"),
    FEMALE("female"),
    NON_BINARY("other");

    override fun toString(): String {
        return gender
    }

    companion object {
        /**
         * Returns null for null or unknown input, so "Other" yields NON_BINARY but "non_binary"
         * yields null.
         */
        fun fromString(string: String?): Gender? {
            if (string != null) {
                for (value in values())
                    if (string.equals(value.toString(), ignoreCase = true)) return value
            }
            return null
        }
    }
}
