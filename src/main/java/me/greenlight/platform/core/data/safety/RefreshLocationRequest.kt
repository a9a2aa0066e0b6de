/*
 * Body for requestLocationRefresh. familyMemberId is sent under the JSON key userId.
 */
package me.greenlight.platform.core.data.safety

import com.google.gson.annotations.SerializedName

data class RefreshLocationRequest (
    @SerializedName("userId") val familyMemberId: Int,
    val deviceId: String
)
