/*
 * Maps the statement DTO to its model; a null pastDueBalance becomes 0.0, and the due date passes
 * through unchanged.
 */
@file:JvmName("CreditStatementsSummaryResponseKt")

package me.greenlight.platform.core.data.credit.account

fun CreditStatementsSummaryResponseDTO.toCreditStatementsSummaryResponse() = CreditStatementsSummaryResponse(
    nextPaymentDue = nextPaymentDue,
    pastDueBalance = pastDueBalance ?: 0.0
)
