/*
 * Models the accounts that can be picked in a money movement flow as one sealed, polymorphically
 * serialized interface with two groups of subtypes. External funding sources (BankAccount,
 * CardAccount, PayPal, Venmo) carry limits and an eligibility flag. Balance types (the
 * FamilyBalance subtypes and PrepaidParentAccount) carry an eligible balance. The three helper
 * methods on AccountDTO branch on these groupings: funds-type classification and the minimum-load
 * check apply only to external sources, and the sufficiency check applies only to balance holders.
 */
package me.greenlight.movemoney.v2.data

import java.math.BigDecimal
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
    val image: ImageDTO
    val shortTitle: String
    /**
     * PrepaidParentAccount implements this as a body var that defaults to false, not as a
     * constructor value.
     */
    val isSelectable: Boolean

    /**
     * These getters have no backing field, so subtypes that do not override them (every balance
     * type) report null for details and event metadata.
     */
    val details: String? get() { return null }
    val eventMetadata: EventMetadataDTO? get() { return null }

    // Only external funding sources have instant / good funds limits; others yield null.
    fun getFundsType(selectedAmount: BigDecimal): FundsType? {
        // The instant limit is tested first, so an amount within both limits is INSTANT_FUNDS, and
        // an amount equal to a limit counts as within it. With instant 500 and good 2000: 300
        // gives INSTANT_FUNDS, 1500 gives GOOD_FUNDS, and 2500 gives null.
        return when (this) {
            is ExternalFundingSource -> when {
                selectedAmount <= instantFundsLimit.value -> FundsType.INSTANT_FUNDS
                selectedAmount <= goodFundsLimit.value -> FundsType.GOOD_FUNDS
                else -> null
            }

            else -> null
        }
    }

    fun hasSufficientFunds(amount: BigDecimal): Boolean {
        // Balance holders pass when eligibleBalance is at least the amount: 50 against 50 is true,
        // and 50.01 against 50 is false. The comparison goes through compareTo, so 5.0 and 5.00
        // count as equal. Every other account returns true, so external sources are never
        // balance-checked here.
        return when (this) {
            is HasEligibleBalance -> eligibleBalance.value >= amount
            else -> true
        }
    }

    /**
     * The check is strict: an amount exactly at minimumLoadLimit is not below it. Non-external
     * accounts always return false, so they never trigger a minimum-load error.
     */
    fun isBelowMinimumLoadLimit(amount: BigDecimal): Boolean {
        return when (this) {
            is ExternalFundingSource -> amount < minimumLoadLimit.value
            else -> false
        }
    }

    @Serializable
    data class BankAccount(
        override val id: String,
        override val name: String,
        override val type: String,
        override val image: ImageDTO,
        override val shortTitle: String,
        override val isEligible: Boolean,
        override val isSelectable: Boolean,
        val plaidAuthRequired: Boolean = false,
        val achFundingAccountId: Int,
        override val subtitle: String,
        override val status: String,
        override val details: String? = null,
        override val instantFundsLimit: AmountDTO,
        override val goodFundsLimit: AmountDTO,
        override val minimumLoadLimit: AmountDTO,
        override val minLoadLimitErrorMessage: String,
        override val eventMetadata: EventMetadataDTO? = null,
        override val limits: List<FundingSourceLimit>? = null
    ) : ExternalFundingSource, AccountDTO

    /**
     * Every property is mapped to a snake_case key. cardAccountNetwork is the only required field
     * that is not part of ExternalFundingSource.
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

    /**
     * Represents an external funding source.
     */
    sealed interface ExternalFundingSource : AccountDTO {
        /**
         * getFundsType and isBelowMinimumLoadLimit read these three limits through their value
         * field.
         */
        val instantFundsLimit: AmountDTO
        val goodFundsLimit: AmountDTO
        val minimumLoadLimit: AmountDTO
        /**
         * This text belongs with minimumLoadLimit and comes from the payload rather than being
         * built here.
         */
        val minLoadLimitErrorMessage: String
        /**
         * A null limits list and an empty one both fall back to the defaults; BankAccount,
         * CardAccount, PayPal and Venmo all default it to null.
         */
        val limits: List<FundingSourceLimit>?
        val isEligible: Boolean
        val subtitle: String
        /**
         * The type is nullable here. BankAccount and CardAccount narrow it to a required String,
         * while PayPal and Venmo keep it nullable with a null default.
         */
        val status: String?
    }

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

        /**
         * The display string is supplied separately and is not derived from eligibleBalance in
         * this code.
         */
        val formattedEligibleBalance: String
    }

    /**
     * Every family balance subtype (CashToWithdraw, Category, Giving, Savings, SavingsGoal,
     * SpendAnywhere, Store) must carry a childCardId, and each also inherits the eligible-balance
     * check.
     */
    @Serializable
    sealed interface FamilyBalance : AccountDTO, HasEligibleBalance {
        val childCardId: String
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

    /**
     * Listing only FamilyBalance still makes Giving an AccountDTO, because FamilyBalance extends
     * AccountDTO.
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

    @Serializable
    data class PayPal(
        override val id: String,
        override val name: String,
        override val type: String,
        override val image: ImageDTO,
        override val shortTitle: String,
        override val isEligible: Boolean,
        override val isSelectable: Boolean,
        override val subtitle: String = "",
        override val status: String? = null,
        override val details: String? = null,
        override val instantFundsLimit: AmountDTO,
        override val goodFundsLimit: AmountDTO,
        override val minimumLoadLimit: AmountDTO,
        override val minLoadLimitErrorMessage: String,
        override val eventMetadata: EventMetadataDTO? = null,
        override val limits: List<FundingSourceLimit>? = null
    ): ExternalFundingSource

    /**
     * This is the only balance type without a childCardId, and legacyId is optional.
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
         * As a body property it is left out of the data class equals, hashCode, copy and toString.
         * It is still read from is_selectable and stays false when that key is missing, and the
         * private setter means callers cannot change it after construction.
         */
        @SerialName("is_selectable")
        override var isSelectable: Boolean = false
            private set
    }

    /**
     * Every key is mapped explicitly, but the shape matches the other family balances.
     */
    @Serializable
    @SerialName("SAVINGS")
    data class Savings(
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
        override val childCardId: String
    ) : AccountDTO, AccountDTO.FamilyBalance

    /**
     * Same fields as the other family balances, told apart only by the SAVINGS_GOAL discriminator.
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

    /**
     * Same fields as the other family balances, told apart only by the SPEND_ANYWHERE
     * discriminator.
     */
    @Serializable
    @SerialName("SPEND_ANYWHERE")
    data class SpendAnywhere(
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
    ) : FamilyBalance, AccountDTO

    /**
     * Same fields as the other family balances, with every key mapped explicitly and the STORE
     * discriminator.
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
