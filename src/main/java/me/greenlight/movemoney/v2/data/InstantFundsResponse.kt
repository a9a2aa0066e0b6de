/*
 * Decodes an instant-funds reply into either a success carrying the funds or a failure carrying a
 * message.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "status" key in the JSON picks the subclass by matching each subclass's SerialName.
 */
@Serializable
@JsonClassDiscriminator("status")
sealed interface InstantFundsResponse {
    @Serializable
    @SerialName("SUCCESS")
    data class Success(@SerialName("instant_funds") val instantFunds: InstantFunds) : InstantFundsResponse

    @Serializable
    @SerialName("FAILURE")
    data class Failure(val message: String) : InstantFundsResponse
}
