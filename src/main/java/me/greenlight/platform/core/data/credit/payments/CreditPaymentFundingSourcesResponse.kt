/*
 * Funding sources with a non-null list, which the mapper fills with an empty list when the DTO has
 * none.
 */
package me.greenlight.platform.core.data.credit.payments

data class CreditPaymentFundingSourcesResponse(
    val fundingSources: List<FundingSource>
)
