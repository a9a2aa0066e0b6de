/*
 * Nullable form of the statement summary, mapped by toCreditStatementsSummaryResponse.
 */
package me.greenlight.platform.core.data.credit.account

import java.util.Date

data class CreditStatementsSummaryResponseDTO(
        val nextPaymentDue: Date?,
        val pastDueBalance: Double?,
)
