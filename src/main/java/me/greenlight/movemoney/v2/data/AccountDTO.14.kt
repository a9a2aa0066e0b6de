package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
internal sealed interface AccountDTO {
    val id: String
    val name: String
    val type: String

    /**
     * Limit and message fields are nullable here, but Venmo overrides several as non-null without
     * defaults, so a VENMO entry missing any of those keys fails to decode.
     */
    sealed interface ExternalFundingSource: AccountDTO {
        val image: ImageDTO
        val shortTitle: String
        val isEligible: Boolean
        val isSelectable: Boolean
        /**
         * Venmo reads this from the account_name key and uses an empty string when it is absent.
         */
        val subtitle: String
        val status: String?
        val details: String?
        val instantFundsLimit: AmountDTO?
        val goodFundsLimit: AmountDTO?
        val minimumLoadLimit: AmountDTO?
        val minLoadLimitErrorMessage: String?
        val eventMetadata: EventMetadataDTO?
        val limits: List<FundingSourceLimit>?
    }

    /**
     * A [ExternalFundingSource] representing a Venmo account.
     * @see [AccountDTO]
     */
    @Serializable
    @SerialName("VENMO")
    data class Venmo(
        override val id: String,
        override val name: String,
        override val type: String,
        override val image: ImageDTO,
        @SerialName("short_title")
        override val shortTitle: String,
        @SerialName("is_eligible")
        override val isEligible: Boolean,
        @SerialName("is_selectable")
        override val isSelectable: Boolean,
        @SerialName("account_name")
        override val subtitle: String = "",
        override val status: String? = null,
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
        override val limits: List<FundingSourceLimit>? = null,
    ): ExternalFundingSource
}
