package me.greenlight.movemoney.v2.data

import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {

    /**
     * Fields with defaults may be absent from input; all others, including the three limit
     * amounts, are required.
     */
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
}
