package me.greenlight.platform.core.data.credit.transactions

/**
 * Body of GET v1/transactions/{token}; toCreditTransactionDetailsResponse fills what is absent.
 */
data class CreditTransactionDetailsResponseDTO(
    val token: String?,
    val type: TransactionType?,
    val state: TransactionState?,
    val description: String?,
    val merchant: MerchantDTO?,
    val amount: Double?,
    val impact: Impact?,
    val timestamp: String?,
    val user: CreditTransactionUserResponseDTO?
)
