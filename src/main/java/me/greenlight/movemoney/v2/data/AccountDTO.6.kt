package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {
    /**
     * Not an AccountDTO itself, so it can be shared by any account type that reports a balance
     * along with its display text.
     */
    sealed interface HasEligibleBalance {
        val eligibleBalance: AmountDTO

        val formattedEligibleBalance: String
    }

    @Serializable
    sealed interface FamilyBalance : AccountDTO, HasEligibleBalance {
        val childCardId: String
    }

    /**
     * "GIVING" is the JSON type discriminator for this subtype, so renaming the class does not
     * change the wire format.
     */
    @Serializable
    @SerialName("GIVING")
    data class Giving(
        override val id: String,
        override val name: String,
        override val type: String,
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

    /**
     * Fields with defaults may be missing from the JSON. The three limit amounts and
     * minLoadLimitErrorMessage are required, so decoding fails without them.
     */
    @Serializable
    class PayPal(
        override val id: String,
        override val name: String,
        override val type: String,
        override val image: ImageDTO,
        override val shortTitle: String,
        @SerialName("is_eligible")
        private val isEligible: Boolean,
        @SerialName("is_selectable")
        override val isSelectable: Boolean,
        private val subtitle: String = "",
        private val status: String? = null,
        private val details: String? = null,
        private val instantFundsLimit: AmountDTO,
        private val goodFundsLimit: AmountDTO,
        private val minimumLoadLimit: AmountDTO,
        private val minLoadLimitErrorMessage: String,
        private val eventMetadata: EventMetadataDTO? = null,
        private val limits: List<FundingSourceLimit>? = null,
    ) : ExternalFundingSource
}
