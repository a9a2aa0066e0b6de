/*
 * Raw summary with a nullable requestor, mapped by toCreditCardSummaryResponse.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditCardSummaryResponseDTO(
    val requestor: CreditCardRequestorDTO?
) {
    companion object
}
