/*
 * Holds the result of enabling autopay, with every field non-null except amount, built from its
 * DTO by the mapper below.
 */
package me.greenlight.platform.core.data.credit.autopay

data class CreditEnableAutoPayResponse(
    val token: String,
    val fundingSourceId: Int,
    val amountType: String,
    val amount: Double?
)

/**
 * A null token or amountType becomes an empty string and a null fundingSourceId becomes 0, while
 * amount stays nullable.
 */
fun CreditEnableAutoPayResponseDTO.toCreditEnableAutoPayResponse() = CreditEnableAutoPayResponse(
    token ?: "",
    fundingSourceId ?: 0,
    amountType ?: "",
    amount
)
