package me.greenlight.platform.core.data.credit.autopay

/**
 * A null token or amountType becomes "" and a null fundingSourceId becomes 0, while amount stays
 * nullable.
 */
fun CreditEnableAutoPayResponseDTO.toCreditEnableAutoPayResponse() = CreditEnableAutoPayResponse(
    token ?: "",
    fundingSourceId ?: 0,
    amountType ?: "",
    amount
)
