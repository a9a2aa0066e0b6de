/*
 * Holds one credit transaction's details as read from the API; every field is nullable, so callers
 * must handle absent values before display or mapping.
 */
package me.greenlight.platform.core.data.credit.transactions

import me.greenlight.platform.core.data.credit.PaymentType

data class NewCreditTransactionDetailsResponseDTO(
    val paymentType: PaymentType?,
    val timestamp: String?,
    val user: CreditTransactionUserResponseDTO?,
    val displayUserName: Boolean?,
    val pendingMessage: String?,
    val label: String?,
    val displayName: String?,
    val displayType: String?,
    val badge: CreditTransactionBadge?,
    val token: String?,
    val type: TransactionType?,
    val state: TransactionState?,
    val id: Int?,
    val description: String?,
    val amount: Double?,
    val displayAmount: String?,
    val impact: Impact?,
    val merchant: MerchantDTO?
) {
    /**
     * The empty companion lets other code attach extension functions callable on the type name
     * itself.
     */
    companion object
}
