package me.greenlight.movemoney.v3.transfer

import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO

object TransferMoneyDTO {
    const val BankAccountType = "BANK_ACCOUNT"

    /**
     * Decoding requires id, type, both screen items, selectable and isExternal. Any other field
     * may be absent and then stays null, or an empty list for disclaimers, so readers must handle
     * missing limits and balance.
     */
    @Serializable
    data class Account(
        val id: String,
        val type: String,
        val summaryScreen: SummaryScreenItemData,
        val selectionScreen: SelectionScreenItemData,
        val selectable: Boolean,
        val isExternal: Boolean,
        val status: String? = null,
        val balance: AmountDTO? = null,
        val instantFundsLimit: Limit? = null,
        val goodFundsLimit: Limit? = null,
        val minimumLoadLimit: Limit? = null,
        val maximumWithdrawalLimit: Limit? = null,
        val maximumTransferLimit: Limit? = null,
        val maximumDepositLimit: Limit? = null,
        val plaid: Plaid? = null,
        val disclaimers: List<Disclaimer> = listOf(),
        val childCardId: String? = null,
        val eventMetadata: EventMetadataDTO? = null,
    )

}
