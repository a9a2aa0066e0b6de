/*
 * Converts funding-source DTOs into non-null models, putting 0, empty strings, false and an empty
 * list in place of missing values.
 */
@file:JvmName("CreditPaymentFundingSourcesResponseKt")

package me.greenlight.platform.core.data.credit.payments

/**
 * A missing id becomes 0, so a model id of 0 may mean the DTO had no id.
 */
fun FundingSourceDTO.toFundingSource() = FundingSource(
    id = id ?: 0,
    name = name.orEmpty(),
    lastFour = lastFour.orEmpty(),
    isPreferred = isPreferred ?: false
)

/**
 * Applies toFundingSource to each entry of the list.
 */
fun CreditPaymentFundingSourcesResponseDTO.toCreditPaymentFundingSourcesResponse() =
    CreditPaymentFundingSourcesResponse(fundingSources = fundingSources?.map { it.toFundingSource() } ?: emptyList())
