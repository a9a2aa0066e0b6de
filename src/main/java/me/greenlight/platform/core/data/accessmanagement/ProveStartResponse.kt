package me.greenlight.platform.core.data.accessmanagement

import com.google.gson.annotations.SerializedName

/**
 * The response returned from calling [AccessManagementApi.getProveStart]
 */
data class ProveStartResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("redirect") val redirect: ProveRedirect?,
    @SerializedName("error") val error: String?
)
