package me.greenlight.movemoney.v2.data

import java.math.BigDecimal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {
    val id: String
    val name: String
    val type: String
    val image: ImageDTO
    val shortTitle: String
    val isSelectable: Boolean

    interface HasEligibleBalance {
        val eligibleBalance: AmountDTO
        val formattedEligibleBalance: String
    }

    interface FamilyBalance : AccountDTO, HasEligibleBalance {
        val childCardId: String

        /**
         * Inclusive, so a balance of 20 covers an amount of 20.
         */
        fun hasSufficientFunds(amount: BigDecimal): Boolean {
            return eligibleBalance.amount >= amount
        }

        /**
         * Checks run in order, so a zero balance with a positive amount is NONE before sufficiency
         * is tested: balance 0 and amount 5 gives NONE, not INSUFFICIENT, while balance 0 and
         * amount 0 gives SUFFICIENT.
         */
        fun getFundsType(selectedAmount: BigDecimal): FundsType {
            return if (eligibleBalance.amount == BigDecimal.ZERO && selectedAmount > BigDecimal.ZERO) {
                FundsType.NONE
            } else if (hasSufficientFunds(selectedAmount)) {
                FundsType.SUFFICIENT
            } else {
                FundsType.INSUFFICIENT
            }
        }

        fun isBelowMinimumLoadLimit(amount: BigDecimal): Boolean {
            return amount < eligibleBalance.amount && amount < eligibleBalance.value
        }
    }

    /**
     * The polymorphic serializer for AccountDTO matches SAVINGS_GOAL to pick this class.
     */
    @Serializable
    @SerialName("SAVINGS_GOAL")
    data class SavingsGoal(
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
    
}
