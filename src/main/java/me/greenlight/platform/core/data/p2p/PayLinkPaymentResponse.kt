/*
 * Gson model of one payment, with cent amounts, statuses and participants. Derived properties
 * convert cents to dollars, find the first receiver or sender, and test the review state.
 */
package me.greenlight.platform.core.data.p2p

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName
import me.greenlight.platform.core.data.p2p.PaymentSummaryResponse.ParticipantRole

data class PayLinkPaymentResponse(
    val id: String,
    val direction: PaymentDirection,
    @SerializedName("initiated_by_id")
    val initiatedByID: String,
    @SerializedName("risk_evaluation")
    val riskEvaluation: RiskEvaluation,
    @SerializedName("amount_cents")
    val amountCents: BigDecimal,
    @SerializedName(value = "fee_Cents", alternate = ["fee_cents"])
    val feeCents: BigDecimal,
    @SerializedName("total_amount_cents")
    val totalAmountCents: BigDecimal,
    @SerializedName("currency_code")
    val currencyCode: String,
    val comment: String,
    @SerializedName("payment_status")
    val paymentStatus: PaymentStatus,
    @SerializedName("review_status")
    val reviewStatus: ReviewStatus,
    val participants: List<Participant>
) {

    /**
     * Dividing by 100 converts cents to dollars, so 1250 cents gives 12.5. Division without a
     * MathContext is exact, and it terminates here because the divisor is 100.
     */
    val amount: BigDecimal
        get() = amountCents.divide(BIG_DECIMAL_DOLLAR)
    val fee: BigDecimal
        get() = feeCents.divide(BIG_DECIMAL_DOLLAR)
    val totalAmount: BigDecimal
        get() = totalAmountCents.divide(BIG_DECIMAL_DOLLAR)

    /**
     * First participant with the receiver or sender role, or null if there is none.
     */
    val personReceivingPayment
        get() = participants.firstOrNull { it.participantRole == ParticipantRole.RECEIVER }
    val personSendingPayment
        get() = participants.firstOrNull { it.participantRole == ParticipantRole.SENDER }
    /**
     * True for every overall review status except PENDING_APPROVAL.
     */
    val isReviewed
        get() = reviewStatus.overallReviewStatus != PaymentOverallReviewStatus.PENDING_APPROVAL

    companion object {
        /**
         * This is the number of cents per dollar, the shared divisor for amount, fee and
         * totalAmount.
         */
        private val BIG_DECIMAL_DOLLAR = BigDecimal(100)
    }
}
