package me.greenlight.platform.core.data.accessmanagement

import sl.SerializedName

/**
 * Contains the Prove redirect URL returned from calling [AccessManagementApi.getProveStart]
 */
data class ProveRedirect(
    @SerializedName("destination") val destination: String
)
