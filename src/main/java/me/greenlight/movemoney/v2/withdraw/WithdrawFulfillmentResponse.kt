/*
 * Serializable response for a withdrawal fulfillment, carrying a status and a message.
 */
package me.greenlight.movemoney.v2.withdraw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WithdrawFulfillmentResponse(
  val status: Status,
  val message: String,
) {
  /**
   * Each constant decodes from its SerialName string, which type repeats; with default Json
   * settings, any other status text fails decoding.
   */
  @Serializable
  enum class Status(val type: String) {
    @SerialName("PENDING")
    Pending(type = "PENDING"),

    @SerialName("PROCESSING")
    Processing(type = "PROCESSING"),

    @SerialName("UNDER_REVIEW")
    UnderReview(type = "UNDER_REVIEW"),

    @SerialName("COMPLETED")
    Completed(type = "COMPLETED"),

    @SerialName("REJECTED")
    Rejected(type = "REJECTED"),
  }
}
