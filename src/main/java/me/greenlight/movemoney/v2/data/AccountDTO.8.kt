package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {

    val id: String

    val name: String

    val type: String

    val imageDTO: ImageDTO

    val shortTitle: String

    val isEligible: Boolean

    val isSelectable: Boolean

    sealed interface ExternalFundingSource : AccountDTO {
        /**
         * Null when a source omits them; PayPal narrows accountName to non-null, defaulting to
         * empty.
         */
        val details: String?
        val status: String?
        val accountName: String?
    }

    /**
     * "PAYPAL" is the discriminator value that selects this class when decoding an AccountDTO;
     * renaming the class leaves the wire format unchanged. Fields without defaults, such as the
     * three limits and the error message, must be present or decoding fails.
     */
    @Serializable
    @SerialName("PAYPAL")
    data class PayPal(
        override val id: String,
        override val name: String,
        override val type: String,
        @SerialName("image")
        override val imageDTO: ImageDTO,
        @SerialName("short_title")
        override val shortTitle: String,
        @SerialName("is_eligible")
        override val isEligible: Boolean,
        @SerialName("is_selectable")
        override val isSelectable: Boolean,
        @SerialName("account_name")
        override val accountName: String = "",
        override val status: String? = null,
        override val details: String? = null,
        @SerialName("instant_funds_limit")
        val instantFundsLimit: AmountDTO,
        @SerialName("good_funds_limit")
        val goodFundsLimit: AmountDTO,
        @SerialName("minimum_load_limit")
        val minimumLoadLimit: AmountDTO,
        @SerialName("min_load_limit_error_message")
        val minLoadLimitErrorMessage: String,
        @SerialName("event_metadata")
        val eventMetadata: EventMetadataDTO? = null,
        val limits: List<String>? = null
    ) : ExternalFundingSource

}
