/*
 * Serializable response model whose fields are all required strings; ctaDisclaimer is read from
 * the JSON key cta_disclaimer.
 */
package me.greenlight.movemoney.v3.scanqr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object ScanQRCodeDTO {

    @Serializable
    data class ScanQRCodeResponse(
        val title: String,
        val url: String,
        val cta: String,
        @SerialName("cta_disclaimer")
        val ctaDisclaimer: String,
    )
}
