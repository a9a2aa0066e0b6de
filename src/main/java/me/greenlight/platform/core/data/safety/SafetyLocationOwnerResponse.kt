/*
 * Gson maps the JSON keys userId and sharingLocation onto the renamed Kotlin properties through
 * field annotations.
 */
package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName

data class SafetyLocationOwnerResponse(
    @field:SerializedName("userId") val familyMemberId: Int,
    @field:SerializedName("sharingLocation") val isSharingLocation: Boolean
)
