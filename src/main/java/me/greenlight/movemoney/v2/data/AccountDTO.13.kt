package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {

    /**
     * The "STORE" serial name is the class discriminator value that selects this subtype when a
     * polymorphic AccountDTO is decoded.
     */
    @Serializable
    @SerialName("STORE")
    data class Store(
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
        @SerialName("eligible_balance")
        override val eligibleBalance: AmountDTO,
        @SerialName("formatted_eligible_balance")
        override val formattedEligibleBalance: String,
        @SerialName("is_selectable")
        override val isSelectable: Boolean,
        @SerialName("child_card_id")
        override val childCardId: String,
    ) : FamilyBalance

    @Serializable
    class Venmo(
        override val id: String,
        override val name: String,
        override val type: String,
        override val image: ImageDTO,
        override val shortTitle: String,
        private val isEligible: Boolean,
        override val isSelectable: Boolean,
        val subtitle: String = "",
        val status: String? = null,
        val details: String? = null,
        override val instantFundsLimit: AmountDTO,
        override val goodFundsLimit: AmountDTO,
        private val minimumLoadLimit: AmountDTO,
        private val minLoadLimitErrorMessage: String,
        override val eventMetadata: EventMetadataDTO? = null,
        override val limits: List<FundingSourceLimit>? = null
    ) : ExternalFundingSource
}
