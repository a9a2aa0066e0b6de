package me.greenlight.platform.core.data.p2p

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName as c_2

data class PaymentSummaryResponse(
    @c_2("participant_id") val participantId: String,
    @c_2("payment_id") val paymentId: String,
    @c_2("account_id") val accountId: String,
    val transfers: List<TransferResponse>,
    @c_2("participant_role") val participantRole: ParticipantRole,
    @c_2("other_participant") val otherParticipant: OtherParticipant,

    // All values are in "cents" and need to be divided by 100 to be converted into dollars.
    @c_2("amount_cents") val amountCents: BigDecimal,
    @c_2("fee_cents") val feeCents: BigDecimal,
    @c_2("total_amount_cents") val totalAmountCents: BigDecimal,

    @c_2("currency_code") val currencyCode: String,
    val comment: String,
    @c_2("payment_status") val paymentStatus: PaymentStatus,
    @c_2("overall_review_status") val overallReviewStatus: PaymentOverallReviewStatus,
    @c_2("remaining_permitted_reviewer_ids") val remainingPermittedReviewIds: List<String>,
    @c_2("created_at") val createdAt: String,
    @c_2("updated_at") val updatedAt: String,
    @c_2("finalized_at") val finalizedAt: String?
) {

    /**
     * Dividing by 100 always terminates, so divide without a rounding mode cannot throw. The
     * result keeps the smallest exact scale, so 1250 cents gives 12.5 and 1200 gives 12.
     */
    val amount: BigDecimal
        get() = amountCents.divide(BIG_DECIMAL_DOLLAR)

    /**
     * Recomputed from feeCents on every read, and never cached.
     */
    val fee: BigDecimal
        get() = feeCents.divide(BIG_DECIMAL_DOLLAR)

    val totalAmount: BigDecimal
        get() = totalAmountCents.divide(BIG_DECIMAL_DOLLAR)

    enum class ParticipantRole(val value: String) {
        SENDER("SENDER"),
        RECEIVER("RECEIVER")
    }

    data class OtherParticipant(
        val id: String,
        val name: String
    )

    companion object {
        private val BIG_DECIMAL_DOLLAR = BigDecimal(100)
    }
}
