package me.greenlight.movemoney.v3.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO

object TransferMoneyDTO {
    @Serializable
    data class SelectionScreenItemData(
        val title: String,
        val description: String? = null,
        val tag: String? = null,
        @SerialName("disabled_reason")
        val disabledReason: String? = null,
        @SerialName("center_tag")
        val centerTag: String? = null,
        @SerialName("left_icon")
        val leftIcon: String? = null,
        @SerialName("left_icon_background_color")
        val leftIconBackgroundColor: String? = null,
        @SerialName("left_icon_color")
        val leftIconColor: String? = null
    )

    @Serializable
    data class SummaryScreenItemData(
        val title: String,
        val description: String? = null,
        val tag: String? = null,
        @SerialName("center_tag")
        val centerTag: String? = null,
        @SerialName("left_icon")
        val leftIcon: String? = null,
    )

    /**
     * Interfaces are treated as polymorphic, so each Disclaimer subclass must be registered in the
     * serializers module, or decoding a non-empty disclaimers list fails.
     */
    interface Disclaimer

    @Serializable
    data class Limit(
        val amount: Int,
        val currency: String,
        val exponent: Int
    )

    /**
     * id, type, both screen items, selectable and "external" have no default, so a payload missing
     * any of them fails to decode. Every other key may be absent and falls back to null or an
     * empty list.
     */
    @Serializable
    data class Account(
        val id: String,
        val type: String,
        @SerialName("summary_screen")
        val summaryScreen: SummaryScreenItemData,
        @SerialName("selection_screen")
        val selectionScreen: SelectionScreenItemData,
        val selectable: Boolean,
        @SerialName("external")
        val isExternal: Boolean,
        val status: String? = null,
        val balance: AmountDTO? = null,
        @SerialName("instant_funds_limit")
        val instantFundsLimit: Limit? = null,
        @SerialName("good_funds_limit")
        val goodFundsLimit: Limit? = null,
        @SerialName("minimum_load_limit")
        val minimumLoadLimit: Limit? = null,
        @SerialName("maximum_withdrawal_limit")
        val maximumWithdrawalLimit: Limit? = null,
        @SerialName("maximum_transfer_limit")
        val maximumTransferLimit: Limit? = null,
        @SerialName("maximum_deposit_limit")
        val maximumDepositLimit: Limit? = null,
        val plaid: Plaid? = null,
        val disclaimers: List<Disclaimer> = emptyList(),
        @SerialName("child_card_id")
        val childCardId: String? = null,
        @SerialName("event_metadata")
        val eventMetadata: EventMetadataDTO? = null
    )

}
