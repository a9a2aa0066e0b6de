/*
 * Raw funding-source payload whose list may be null.
 */
package me.greenlight.platform.core.data.credit.payments

data class CreditPaymentFundingSourcesResponseDTO(
    val fundingSources: List<FundingSourceDTO>?
) {
    /**
     * The empty companion lets code declare extensions on the DTO's companion.
     */
    companion object {}
}
