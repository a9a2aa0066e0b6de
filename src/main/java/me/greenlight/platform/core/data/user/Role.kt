package me.greenlight.platform.core.data.user

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

enum class Role (
    private val value: String,
) : Serializable {
    @c_2("child")
    CHILD("child"),

    @c_2("parent")
    PARENT("parent"),

    @c_2("approver")
    APPROVER("approver"),

    @c_2("admin")
    ADMIN("admin"),

    ;

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Case-insensitive match on the lowercase API value, so "Parent" gives PARENT. Null or
         * unknown strings return null.
         */
        fun fromString(string: String?): Role? {
            if (string != null) {
                for (role in values()) {
                    if (string.equals(role.toString(), ignoreCase = true)) {
                        return role
                    }
                }
            }
            return null
        }
    }
}
