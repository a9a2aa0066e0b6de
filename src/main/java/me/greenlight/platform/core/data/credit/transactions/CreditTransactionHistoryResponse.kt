/*
 * Turns nullable transaction-history DTOs into models, replacing most missing fields with an empty
 * string, zero, false or a fixed enum default. The dispatcher picks a mapper by the DTO's runtime
 * subtype. The pagination mapper calls toModel on each result and on the user.
 */
package me.greenlight.platform.core.data.credit.transactions

import me.greenlight.platform.core.data.DtoMapper

/**
 * Any subtype the three branches miss becomes a bare CreditTransactionHistoryResponseValue instead
 * of failing.
 */
fun CreditTransactionHistoryResponseValueDTO.toModel(): CreditTransactionHistoryResponseValue = when (this) {
    is CreditTransactionHistoryItemDTO -> this.toModel()
    is CreditTransactionHistoryPeriodDTO -> this.toModel()
    is CreditTransactionHistoryNoTransactionsMarkerDTO -> this.toModel()
    else -> CreditTransactionHistoryResponseValue()
}

/**
 * description, paymentType, user, label and displayType are copied as received, with no default.
 */
fun CreditTransactionHistoryItemDTO.toModel() = CreditTransactionHistoryItem(
    type = type ?: TransactionType.CARD_TRANSACTION,
    description = description,
    merchantName = merchantName ?: "",
    timestamp = timestamp ?: "",
    paymentType = paymentType,
    user = user,
    token = token ?: "",
    state = state ?: "",
    amount = amount ?: "",
    impact = impact ?: Impact.CREDIT,
    label = label,
    badge = badge ?: CreditTransactionBadge(CreditTransactionBadgeType.NONE, ""),
    displayName = displayName ?: "",
    displayType = displayType
)

fun CreditTransactionHistoryPeriodDTO.toModel() = CreditTransactionHistoryPeriod(
    label = label ?: "",
    showDownloadIcon = showDownloadIcon ?: false,
    startDate = startDate ?: "",
    endDate = endDate ?: ""
)

fun CreditTransactionHistoryNoTransactionsMarkerDTO.toModel() = CreditTransactionHistoryNoTransactionsMarker(
    title = title,
    text = text ?: ""
)

/**
 * A null results list becomes an empty list, and null counters become 0, so a missing count reads
 * the same as zero.
 */
fun <T> TransactionHistoryPaginationResponseDTO<out DtoMapper<T>>.toTransactionHistoryPaginationResponse(): TransactionHistoryPaginationResponse<T> =
    TransactionHistoryPaginationResponse(
        results = results?.map { it.toModel() } ?: listOf(),
        count = count ?: 0,
        startIndex = startIndex ?: 0,
        endIndex = endIndex ?: 0,
        isMore = isMore ?: false,
        user = user?.toModel()
    )
