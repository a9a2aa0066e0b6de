/*
 * Pairs a decoded token string with the processor name it belongs to.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.Serializable

@Serializable
data class ProcessorClientTokenResponse(
    val token: String,
    val processor: String
)
