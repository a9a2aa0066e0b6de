/*
 * Carries one person-to-person payment as a Gson-mapped value, with each property written under
 * the snake_case JSON key named in its annotation.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import com.google.gson.annotations.SerializedName

/**
 * The cents amount is held as a String rather than a number, and comment is the only field that
 * may be null.
 */
data class P2PPaymentRequest(
    @SerializedName("amount_cents")
    val amountInCents: String,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("payment_direction")
    val paymentDirection: String,
    @SerializedName("initiator_id")
    val initiatorId: String,
    @SerializedName("other_participant_id")
    val otherParticipantId: String,
    @SerializedName("initiator_account_id")
    val initiatorAccountId: String,
    @SerializedName("other_participant_account_id")
    val otherParticipantAccountId: String
)
