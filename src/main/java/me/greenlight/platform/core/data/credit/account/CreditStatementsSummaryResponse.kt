/*
 * Statement summary whose past-due balance is never null; the due date may be.
 */
package me.greenlight.platform.core.data.credit.account

import java.util.Date

data class CreditStatementsSummaryResponse(
        val nextPaymentDue: Date?,
        val pastDueBalance: Double,
)
