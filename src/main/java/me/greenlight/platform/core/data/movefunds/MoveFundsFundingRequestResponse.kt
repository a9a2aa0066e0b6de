/*
 * Response of getMoveFunds, with state kept as the raw server string. The nested MoveFundsState
 * enum maps that string to a known state, and callers get null for any value it does not list.
 */
package me.greenlight.platform.core.data.movefunds

import java.math.BigDecimal
import me.greenlight.platform.core.data.Comment
import com.google.gson.annotations.SerializedName

data class MoveFundsFundingRequestResponse(
    @SerializedName("state")
    val state: String,
    val amount: BigDecimal,
    val source: MoveFundsSource,
    val destination: MoveFundsSource,
    val comments: List<Comment>
) {
    /**
     * Empty, so that extension functions can be declared on
     * MoveFundsFundingRequestResponse.Companion.
     */
    companion object {}

    enum class MoveFundsState(val value: String) {
        REQUESTED("requested"),
        APPROVED("approved"),
        SETTLED("settled"),
        PENDING("pending"),
        MODIFIED_AND_APPROVED("modified_and_approved"),
        PENDING_FUNDING("pending_funding"),
        PENDING_FUNDING_ACCOUNT_VERIFICATION("pending_funding_account_verification"),
        PENDING_ORDER_COMPLETE("pending_order_complete"),
        INVALID_FUNDING_ACCOUNT("invalid_funding_account"),
        PENDING_FUNDING_CLEARANCE_DATE("pending_funding_clearance_date"),
        FUNDING_APPROVED_BY_PROCESSOR("funding_approved_by_processor"),
        TRANSACTION_HOLD("transaction_hold"),
        PENDING_CARD_ACTIVATION("pending_card_activation"),
        EXPIRED("expired"),
        PENDING_PROVIDER("pending_provider"),
        CANCELED("canceled"),
        DENIED("denied"),
        INVALID("invalid"),
        DECLINED("declined"),
        FUNDING_APPROVED_FOR_TRANSFER("funding_approved_for_transfer"),
        FULFILLED("fulfilled");

        companion object {
            /**
             * Scans every constant for an exact, case-sensitive match. "canceled" gives CANCELED,
             * while "CANCELED" or "cancelled" gives null.
             */
            fun fromString(status: String): MoveFundsState? =
                values().firstOrNull { it.value == status }
        }
    }
}
