/*
 * Gson-mapped setup data for a card processor: its name, login id, token and environment.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

public data class CardProcessorSetupResponse(
    @SerializedName("processor") val processor: String?,
    @SerializedName("loginId") val loginId: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("env") val environment: String?
) {
    public companion object
}
