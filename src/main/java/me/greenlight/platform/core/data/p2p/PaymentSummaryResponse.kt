/*
 * Gson model for one peer-to-peer payment as seen by one participant, carrying its transfers,
 * role, counterpart, review state and timestamps. Money arrives as cent amounts, and the body
 * getters turn them into dollar values on demand, while timestamps stay as raw strings.
 */
package me.greenlight.platform.core.data.p2p

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class PaymentSummaryResponse(
    @SerializedName("participant_id") val participantId: String,
    @SerializedName("payment_id") val paymentId: String,
    @SerializedName("account_id") val accountId: String,
    val transfers: List<TransferResponse>,
    @SerializedName("participant_role") val participantRole: ParticipantRole,
    @SerializedName("other_participant") val otherParticipant: OtherParticipant,

    // All values are in "cents" and need to be divided by 100 to be converted into dollars.
    @SerializedName("amount_cents") val amountCents: BigDecimal,
    @SerializedName("fee_cents") val feeCents: BigDecimal,
    @SerializedName("total_amount_cents") val totalAmountCents: BigDecimal,

    @SerializedName("currency_code") val currencyCode: String,
    val comment: String,
    @SerializedName("payment_status") val paymentStatus: PaymentStatus,
    @SerializedName("overall_review_status") val overallReviewStatus: PaymentOverallReviewStatus,
    @SerializedName("remaining_permitted_reviewer_ids") val remainingPermittedReviewIds: List<String>,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("finalized_at") val finalizedAt: String?
) {

    /**
     * Computed on each read and, being declared outside the constructor, left out of equals,
     * hashCode and copy; dividing by 100 always gives a terminating decimal, so divide needs no
     * rounding mode, e.g. 1250 cents gives 12.5.
     */
    val amount: BigDecimal
        get() = amountCents.divide(BIG_DECIMAL_DOLLAR)

    val fee: BigDecimal
        get() = feeCents.divide(BIG_DECIMAL_DOLLAR)

    val totalAmount: BigDecimal
        get() = totalAmountCents.divide(BIG_DECIMAL_DOLLAR)

    /**
     * Gson matches the JSON string to the constant name.
     */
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
