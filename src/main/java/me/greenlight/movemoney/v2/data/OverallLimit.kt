/*
 * Holds one decoded overall-limit result: a status and error message, plus optional link details.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverallLimit(
    @SerialName("eligibility_status")
    val status: OverallEligibilityStatus,
    @SerialName("error_message")
    val errorMessage: String,
    @SerialName("link_text")
    val linkText: String? = null,
    val link: String? = null
)
