package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {
    val id: String
    val type: String
    val name: String
    val image: ImageDTO
    val shortTitle: String

    // Family balance from which cash is withdrawn; all fields are required.
    @Serializable
    @SerialName("CASH_TO_WITHDRAW")
    data class CashToWithdraw(
        @SerialName("id") override val id: String,
        @SerialName("name") override val name: String,
        @SerialName("type") override val type: String,
        @SerialName("image") override val image: ImageDTO,
        @SerialName("short_title") override val shortTitle: String,
        @SerialName("eligible_balance") override val eligibleBalance: AmountDTO,
        @SerialName("formatted_eligible_balance") override val formattedEligibleBalance: String,
        @SerialName("is_selectable") override val isSelectable: Boolean,
        @SerialName("child_card_id") override val childCardId: String
    ) : FamilyBalance, AccountDTO

    sealed interface HasEligibleBalance {
        val eligibleBalance: AmountDTO
        val formattedEligibleBalance: String
    }

    /**
     * Adds the eligible balance to the account fields, so CashToWithdraw must supply both.
     */
    sealed interface FamilyBalance : AccountDTO, HasEligibleBalance {
        val isSelectable: Boolean
        val childCardId: String
    }
}
