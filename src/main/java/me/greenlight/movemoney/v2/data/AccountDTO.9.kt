package me.greenlight.movemoney.v2.data

import java.math.BigDecimal

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {

    val id: String

    val name: String

    val type: String

    val image: ImageDTO

    val shortTitle: String

    fun getFundsType(selectedAmount: BigDecimal): FundsType

    fun hasSufficientFunds(amount: BigDecimal): Boolean

    /**
     * check if this account is selectable
     */
    val isSelectable: Boolean

    fun isBelowMinimumLoadLimit(amount: BigDecimal): Boolean

    interface HasEligibleBalance {
        val eligibleBalance: AmountDTO

        val formattedEligibleBalance: String
    }

    /**
     * This serial name is the polymorphic tag that selects this subtype when an AccountDTO is
     * decoded.
     */
    @Serializable
    @SerialName("PREPAID_PARENT_ACCOUNT")
    data class PrepaidParentAccount(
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
        @SerialName("legacy_id")
        val legacyId: String? = null,
    ): AccountDTO, HasEligibleBalance {
        /**
         * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
         * Nothing in this class assigns it, so it stays false unless decoded input sets it.
         */
        override var isSelectable: Boolean = false
            private set
    }

}
