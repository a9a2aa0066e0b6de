/*
 * Holds one member's sharing switch, whose familyMemberId is read and written as the JSON key
 * userId.
 */
package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName

data class SafetyLocationShareConfig(
    val sharingEnabled: Boolean,
    @field:SerializedName("userId") val familyMemberId: Int
) {
    companion object
}
