package me.greenlight.movemoney.v2.data

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {

    interface HasEligibleBalance {
        val eligibleBalance: AmountDTO
        val formattedEligibleBalance: String
    }

    @Serializable
    @SerialName("CATEGORY")
    data class Category(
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
        override val childCardId: String
    ) : FamilyBalance, AccountDTO

    @Serializable
    sealed interface ExternalFundingSource : AccountDTO {
        val details: String
        val eventMetadata: EventMetadataDTO
        val goodFundsLimit: AmountDTO
        val instantFundsLimit: AmountDTO
        val limits: List<FundingSourceLimit>
        val minLoadLimitErrorMessage: String
        val minimumLoadLimit: AmountDTO
        val status: String
        val subtitle: String
        val isEligible: Boolean
    }

    // Only external funding sources have instant / good funds limits; others yield null.
    fun getFundsType(selectedAmount: BigDecimal): FundsType? {
        return when (this) {
            is ExternalFundingSource -> when {
                // Instant is checked before good funds, so an amount within both limits counts as
                // instant. Both limits are inclusive. With instant 500 and good 2000, 300 gives
                // INSTANT_FUNDS, 1500 gives GOOD_FUNDS and 2500 gives null.
                selectedAmount <= instantFundsLimit.value -> FundsType.INSTANT_FUNDS
                selectedAmount <= goodFundsLimit.value -> FundsType.GOOD_FUNDS
                else -> null
            }

            else -> null
        }
    }

    /**
     * An amount equal to the minimum is allowed. Non-external accounts never report below minimum.
     */
    fun isBelowMinimumLoadLimit(amount: BigDecimal): Boolean {
        return when (this) {
            is ExternalFundingSource -> amount < minimumLoadLimit.value
            else -> false
        }
    }

    /**
     * Only accounts with an eligible balance can fail this check. Every other account always
     * reports sufficient funds. A balance equal to the amount is enough.
     */
    fun hasSufficientFunds(amount: BigDecimal): Boolean {
        return when (this) {
            is HasEligibleBalance -> eligibleBalance.value >= amount
            else -> true
        }
    }
}
