package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are nullable but have no defaults, so every argument must be passed.
 */
public data class CardProcessorSetupResponse(
    @c_2("processor") val processor: String?,
    @c_2("loginId") val loginId: String?,
    @c_2("token") val token: String?,
    @c_2("env") val environment: String?
) {
    public companion object
}
