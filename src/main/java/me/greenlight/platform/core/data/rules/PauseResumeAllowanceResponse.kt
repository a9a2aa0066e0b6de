/*
 * Carries the single optional "message" string Gson reads from the response body.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class PauseResumeAllowanceResponse(
    @SerializedName("message")
    val message: String? = null,
) {

    /**
     * The empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
