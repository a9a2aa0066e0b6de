/*
 * Maps the DTO to APRRangeResponse and turns each missing bound into an empty string.
 */
@file:JvmName("APRRangeResponseKt")

package me.greenlight.platform.core.data.credit.application

fun APRRangeResponseDTO.toAPRRangeResponse(): APRRangeResponse {
    return APRRangeResponse(
        minApr = minApr ?: "",
        maxApr = maxApr ?: ""
    )
}
