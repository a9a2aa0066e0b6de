/*
 * Maps each role to a lowercase string, which toString returns and fromString matches without
 * regard to case.
 */
package me.greenlight.platform.foundation.identity

enum class Role(private val role: String) {
    CHILD("child"),
    PARENT("parent"),
    APPROVER("approver"),
    ADMIN("admin");

    override fun toString(): String {
        return role
    }

    companion object {
        /**
         * Returns null for null or unknown input, so "Admin" yields ADMIN but "administrator"
         * yields null.
         */
        fun fromString(string: String?): Role? {
            if (string != null) {
                for (value in values())
                    if (string.equals(value.toString(), ignoreCase = true)) return value
            }
            return null
        }
    }

}
