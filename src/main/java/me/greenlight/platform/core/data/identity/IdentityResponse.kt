/*
 * Gson model for the identity call, holding its status text unparsed.
 */
package me.greenlight.platform.core.data.identity

import com.google.gson.annotations.SerializedName

data class IdentityResponse(
        @SerializedName("status") val status: String? = null
) {
    companion object
}
