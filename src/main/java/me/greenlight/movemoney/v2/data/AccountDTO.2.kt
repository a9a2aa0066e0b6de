package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO

/**
 * Decoding picks the subtype from the class discriminator value, BANK_ACCOUNT or CARD_ACCOUNT.
 * Each subtype's SerialName must stay unique.
 */
@Serializable
internal sealed interface AccountDTO {
    /**
     * Only plaid_auth_required (false), details, event_metadata and limits (null) may be missing.
     * Every other key is required, and a missing one fails decoding. ach_funding_account_id
     * decodes as an Int, so a number outside that range also fails.
     */
    @Serializable
    @SerialName("BANK_ACCOUNT")
    data class BankAccount(
        @SerialName("id")
        override val id: String,
        @SerialName("name")
        override val name: String,
        @SerialName("type")
        override val type: String,
        @SerialName("image")
        override val image: ImageDTO,
        @SerialName("short_title")
        override val shortTitle: String,
        @SerialName("is_eligible")
        override val isEligible: Boolean,
        @SerialName("is_selectable")
        override val isSelectable: Boolean,
        @SerialName("plaid_auth_required")
        val plaidAuthRequired: Boolean = false,
        @SerialName("ach_funding_account_id")
        val achFundingAccountId: Int,
        @SerialName("number")
        val number: String,
        @SerialName("status")
        override val status: String,
        @SerialName("details")
        override val details: String? = null,
        @SerialName("instant_funds_limit")
        override val instantFundsLimit: AmountDTO,
        @SerialName("good_funds_limit")
        override val goodFundsLimit: AmountDTO,
        @SerialName("minimum_load_limit")
        override val minimumLoadLimit: AmountDTO,
        @SerialName("min_load_limit_error_message")
        override val minLoadLimitErrorMessage: String,
        @SerialName("event_metadata")
        override val eventMetadata: EventMetadataDTO? = null,
        @SerialName("limits")
        override val limits: List<FundingSourceLimit>? = null
    ) : ExternalFundingSource, AccountDTO

    /**
     * Unlike BankAccount, this type has no account number or ACH id but requires subtitle and
     * card_account_network. Keys are matched by name, so declaration order does not affect
     * decoding.
     */
    @Serializable
    @SerialName("CARD_ACCOUNT")
    data class CardAccount(
        @SerialName("id")
        override val id: String,
        @SerialName("name")
        override val name: String,
        @SerialName("type")
        override val type: String,
        @SerialName("image")
        override val image: ImageDTO,
        @SerialName("short_title")
        override val shortTitle: String,
        @SerialName("is_eligible")
        override val isEligible: Boolean,
        @SerialName("is_selectable")
        override val isSelectable: Boolean,
        @SerialName("subtitle")
        override val subtitle: String,
        @SerialName("status")
        override val status: String,
        @SerialName("details")
        override val details: String? = null,
        @SerialName("instant_funds_limit")
        override val instantFundsLimit: AmountDTO,
        @SerialName("good_funds_limit")
        override val goodFundsLimit: AmountDTO,
        @SerialName("card_account_network")
        val cardAccountNetwork: String,
        @SerialName("minimum_load_limit")
        override val minimumLoadLimit: AmountDTO,
        @SerialName("min_load_limit_error_message")
        override val minLoadLimitErrorMessage: String,
        @SerialName("event_metadata")
        override val eventMetadata: EventMetadataDTO? = null,
        @SerialName("limits")
        override val limits: List<FundingSourceLimit>? = null
    ) : ExternalFundingSource, AccountDTO
}
