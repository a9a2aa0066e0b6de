package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list is mutable, so changing it changes equals and hashCode.
 */
data class FamilyMembers(
    @c_2("users")
    val members: MutableList<FamilyMember>
)
