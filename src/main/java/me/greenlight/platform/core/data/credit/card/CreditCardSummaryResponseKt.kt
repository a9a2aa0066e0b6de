/*
 * Maps summary DTOs to models. A null requestor becomes a default CreditCardRequestor, while a
 * null physical card stays null.
 */
@file:JvmName("CreditCardSummaryResponseKt")

package me.greenlight.platform.core.data.credit.card

fun CreditCardRequestorDTO.toCreditCardRequestor(): CreditCardRequestor =
    CreditCardRequestor(physical = this.physical?.toCreditCardResponse())

fun CreditCardSummaryResponseDTO.toCreditCardSummaryResponse(): CreditCardSummaryResponse =
    CreditCardSummaryResponse(
        requestor = this.requestor?.toCreditCardRequestor()
            ?: CreditCardRequestor()
    )
