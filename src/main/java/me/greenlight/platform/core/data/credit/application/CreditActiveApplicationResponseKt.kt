/*
 * Maps the raw active-application body to its domain form. A missing application becomes a default
 * CreditApplicationResponse() instead of null, and a missing flag becomes false.
 */
@file:JvmName("CreditActiveApplicationResponseKt")

package me.greenlight.platform.core.data.credit.application

fun CreditActiveApplicationResponseDTO.toCreditActiveApplicationResponse(): CreditActiveApplicationResponse {
    return CreditActiveApplicationResponse(
        creditApplication = creditApplication?.toCreditApplicationResponse() ?: CreditApplicationResponse(),
        hasActiveCreditApplication = hasActiveCreditApplication ?: false,
    )
}
