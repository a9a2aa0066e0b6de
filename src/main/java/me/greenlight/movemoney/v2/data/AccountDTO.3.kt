package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO

/**
 * Represents details about a financial account in Move Money v2 domain.
 */
@Serializable
sealed interface AccountDTO {
    val id: String
    val name: String
    val type: String
    /**
     * Nullable here, but CardAccount declares a non-null image.
     */
    val image: ImageDTO?
    val shortTitle: String
    val isEligible: Boolean
    val isSelectable: Boolean
    /**
     * Implementations may fill this from another JSON key; CardAccount reads it from "number".
     */
    val subtitle: String
    val status: String
    /**
     * Default getter returns null, so implementations without details need not override it;
     * CardAccount overrides it with a property defaulting to null.
     */
    val details: String? get() { return null }
    /**
     * Null unless an implementation overrides it; CardAccount reads it from "event_metadata".
     */
    val eventMetadata: EventMetadataDTO? get() { return null }

    /**
     * Represents an external funding source.
     */
    sealed interface ExternalFundingSource : AccountDTO {
        val instantFundsLimit: AmountDTO
        val goodFundsLimit: AmountDTO
        val minimumLoadLimit: AmountDTO
        val minLoadLimitErrorMessage: String
        /**
         * CardAccount leaves this null when the payload omits limits.
         */
        val limits: List<FundingSourceLimit>?
    }

    /**
     * Represents a Card Account funding source.
     */
    @SerialName("CARD_ACCOUNT")
    @Serializable
    data class CardAccount(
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
        @SerialName("number")
        override val subtitle: String,
        override val status: String,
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
        override val limits: List<FundingSourceLimit>? = null
    ) : ExternalFundingSource

}
