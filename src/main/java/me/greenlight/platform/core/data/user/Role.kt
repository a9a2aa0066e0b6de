/*
 * Roles travel as lowercase API strings: Gson reads them through the annotations, toString gives
 * them back, and Serializable lets them pass through Java serialization.
 */
package me.greenlight.platform.core.data.user

import java.io.Serializable
import com.google.gson.annotations.SerializedName

enum class Role (
    private val value: String,
) : Serializable {
    @SerializedName("child")
    CHILD("child"),

    @SerializedName("parent")
    PARENT("parent"),

    @SerializedName("approver")
    APPROVER("approver"),

    @SerializedName("admin")
    ADMIN("admin"),

    ;

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Case-insensitive scan over all roles: "Parent" gives PARENT, while null or unmatched
         * text gives null.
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
