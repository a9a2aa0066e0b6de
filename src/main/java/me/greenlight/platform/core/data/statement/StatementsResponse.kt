/*
 * List wrapper for statements, plus a mapper from the transfer object to the parcelable
 * StatementDocument.
 */
package me.greenlight.platform.core.data.statement

data class StatementsResponse(val statements: List<Statement>)

/**
 * Each nullable DTO field is replaced by a fallback so the non-null StatementDocument constructor
 * accepts it. Missing strings become empty and missing amounts become 0.0, so a DTO without a
 * creditLimit yields a creditLimit of 0.0.
 */
fun StatementDocumentDTO.toStatementDocument(): StatementDocument {
    return StatementDocument(
        this.token ?: "",
        this.pdfUrl ?: "",

        this.paymentDueDate ?: "",

        this.openingDate ?: "",
        this.closingDate ?: "",

        this.creditLimit ?: 0.0,
        this.availableCredit ?: 0.0,

        this.previousBalance ?: 0.0,

        this.balance ?: 0.0,

        this.payments ?: 0.0,

        this.credits ?: 0.0,

        this.purchases ?: 0.0,

        this.feesCharged ?: 0.0,
        this.interestCharged ?: 0.0,
        this.minimumPaymentDue ?: 0.0
    )
}
