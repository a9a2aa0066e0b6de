/*
 * Maps transaction-detail DTOs from two endpoints into models, filling absent fields with
 * defaults, and both mappers use toMerchant. Their defaults differ: a missing impact becomes DEBIT
 * in the older details but CREDIT in the newer ones.
 */
package me.greenlight.platform.core.data.credit.transactions

import me.greenlight.platform.core.data.credit.MailingAddress

fun CreditTransactionDetailsResponseDTO.toCreditTransactionDetailsResponse() = CreditTransactionDetailsResponse(
    token = token ?: "",
    type = type ?: TransactionType.CARD_TRANSACTION,
    state = state ?: TransactionState.EMPTY,
    description = description ?: "",
    merchant = merchant?.toMerchant(),
    amount = amount ?: 0.00,
    impact = impact ?: Impact.DEBIT,
    timestamp = timestamp ?: "",
    user = user?.toModel()
)

/**
 * A missing address becomes a MailingAddress of five empty strings.
 */
fun MerchantDTO.toMerchant() = Merchant(
    name = name ?: "",
    category = category ?: "",
    address = address ?: MailingAddress("","","","","")
)

/**
 * A missing id becomes -1, and paymentType, pendingMessage, displayType, badge and description are
 * copied without defaults.
 */
fun NewCreditTransactionDetailsResponseDTO.toNewCreditTransactionDetailsResponse() = NewCreditTransactionDetailsResponse(
    paymentType = paymentType,
    timestamp = timestamp ?: "",
    user = user?.toModel(),
    displayUserName = displayUserName ?: false,
    pendingMessage = pendingMessage,
    label = label ?: "",
    displayName = displayName ?: "",
    displayType = displayType,
    badge = badge,
    token = token ?: "",
    type = type ?: TransactionType.CARD_TRANSACTION,
    state = state ?: TransactionState.EMPTY,
    id = id ?: -1,
    description = description,
    amount = amount ?: 0.00,
    displayAmount = displayAmount ?: "",
    impact = impact ?: Impact.CREDIT,
    merchant = merchant?.toMerchant()
)
