/*
 * Minimum and maximum APR as non-null strings, built from APRRangeResponseDTO.
 */
package me.greenlight.platform.core.data.credit.application

data class APRRangeResponse(
    val minApr: String,
    val maxApr: String
)
