package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import com.google.gson.annotations.SerializedName as c_2

/**
 * The amount travels as a String of cents rather than a number; only comment may be null.
 */
data class P2PPaymentRequest(
    @c_2("amount_cents")
    val amountInCents: String,
    @c_2("currency_code")
    val currencyCode: String,
    @c_2("comment")
    val comment: String?,
    @c_2("payment_direction")
    val paymentDirection: String,
    @c_2("initiator_id")
    val initiatorId: String,
    @c_2("other_participant_id")
    val otherParticipantId: String,
    @c_2("initiator_account_id")
    val initiatorAccountId: String,
    @c_2("other_participant_account_id")
    val otherParticipantAccountId: String
)
