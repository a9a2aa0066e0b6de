package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * The [value] is the API value and is what [toString] returns.
 */
enum class Gender(private val value: String) {
    @c_2("male")
    MALE("male"),

    @c_2("female")
    FEMALE("female"),

    @c_2("other")
    NON_BINARY("other"),

    @c_2("not_specified")
    PREFER_NOT_TO_SAY("not_specified"),

    @c_2("not_set")
    NOT_SET("not_set"),

    ;

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matches toString(), the API value, ignoring case. "OTHER" gives NON_BINARY, but
         * "NON_BINARY" gives null. Null or unmatched input returns null.
         */
        fun fromString(string: String?): Gender? {
            if (string == null) {
                return null
            }

            for (gender in values()) {
                if (string.equals(gender.toString(), ignoreCase = true)) {
                    return gender
                }
            }
            return null
        }
    }
}
