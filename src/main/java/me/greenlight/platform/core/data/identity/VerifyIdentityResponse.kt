/*
 * Gson model returned by verify and both submit calls; its idNumber and questions supply the next
 * answers request.
 */
package me.greenlight.platform.core.data.identity

import com.google.gson.annotations.SerializedName

data class VerifyIdentityResponse(
        @SerializedName("idNumber") val idNumber: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("questionsList") val questions: ArrayList<VerifyIdentityKBAQuestion>? = null
) {
    companion object
}
