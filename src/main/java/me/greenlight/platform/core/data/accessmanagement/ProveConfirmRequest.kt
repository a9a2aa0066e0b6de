/*
 * Body for the prove-confirm POST; Gson writes each field under its SerializedName key, and any
 * may be null.
 */
package me.greenlight.platform.core.data.accessmanagement

import com.google.gson.annotations.SerializedName

data class ProveConfirmRequest(
    @SerializedName("vfp") val vfp: String?,
    @SerializedName("deviceUuid") val deviceUuid: String?,
    @SerializedName("anonymousId") val anonymousId: String?
)
