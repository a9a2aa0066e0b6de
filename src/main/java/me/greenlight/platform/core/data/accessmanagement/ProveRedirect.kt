package me.greenlight.platform.core.data.accessmanagement

import com.google.gson.annotations.SerializedName

/**
 * Contains the Prove redirect URL returned from calling [AccessManagementApi.getProveStart]
 */
data class ProveRedirect(
    @SerializedName("destination") val destination: String
)
