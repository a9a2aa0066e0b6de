/*
 * Wraps the family member list, read from the JSON key users.
 */
package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName

data class FamilyMembers(
    @SerializedName("users")
    val members: MutableList<FamilyMember>
)
