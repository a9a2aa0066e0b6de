package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON keys are "userId" and "sharingLocation", so renaming these properties keeps the wire
 * format.
 */
data class SafetyLocationOwnerResponse(
    @field:JsonName("userId") val familyMemberId: Int,
    @field:JsonName("sharingLocation") val isSharingLocation: Boolean
)
