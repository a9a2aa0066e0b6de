package me.greenlight.movemoney.v2.data

import java.math.BigDecimal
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
    val isSelectable: Boolean

    fun getFundsType(selectedAmount: BigDecimal): FundsType

    fun hasSufficientFunds(amount: BigDecimal): Boolean

    fun isBelowMinimumLoadLimit(amount: BigDecimal): Boolean

    /**
     * Members such as isEligible, subtitle and the limit fields come from ExternalFundingSource.
     * Properties with defaults may be missing from decoded JSON; plaidAuthRequired then reads
     * false.
     */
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
}
