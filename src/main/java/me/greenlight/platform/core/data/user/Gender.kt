/*
 * Genders travel as lowercase API strings: Gson reads them through the annotations, and toString
 * gives them back for writing.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

/**
 * The [value] is the API value and is what [toString] returns.
 */
enum class Gender(private val value: String) {
    @SerializedName("male")
    MALE("male"),

    @SerializedName("female")
    FEMALE("female"),

    /**
     * The API string other maps to NON_BINARY, so here the constant name and the API value differ.
     */
    @SerializedName("other")
    NON_BINARY("other"),

    @SerializedName("not_specified")
    PREFER_NOT_TO_SAY("not_specified"),

    @SerializedName("not_set")
    NOT_SET("not_set"),

    ;

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromString(string: String?): Gender? {
            if (string == null) {
                return null
            }

            // Matching is case-insensitive against toString, so "Male" gives MALE; any unmatched
            // string returns null rather than throwing.
            for (gender in values()) {
                if (string.equals(gender.toString(), ignoreCase = true)) {
                    return gender
                }
            }
            return null
        }
    }
}
