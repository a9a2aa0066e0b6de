/*
 * Serializable request body for a withdrawal fulfillment, with SerialName mapping properties to
 * snake_case JSON keys.
 */
package me.greenlight.movemoney.v2.withdraw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WithdrawFulfillmentRequest(
  @SerialName("source_id")
  val sourceId: String,
  @SerialName("destination_id")
  val destinationId: String,
  val amount: Amount,
) {
  /**
   * The value is a String, so it is encoded as JSON text rather than as a number.
   */
  @Serializable
  data class Amount(
    @SerialName("currency_code")
    val currencyCode: String,
    val value: String,
  )
}
