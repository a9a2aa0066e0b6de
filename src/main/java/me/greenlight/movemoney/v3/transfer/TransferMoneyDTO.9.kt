package me.greenlight.movemoney.v3.transfer

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.BigDecimalSerializer

object TransferMoneyDTO {

    @Serializable
    sealed interface SummaryResponse {
        /**
         * Only the two selected ids default to null and may be missing from the payload. Every
         * other field must be present to decode, and the amount needs BigDecimalSerializer to be
         * serialized.
         */
        @Serializable
        data class SummaryDetail(
            val selectedSourceId: String? = null,
            val selectedDestinationId: String? = null,
            val sourceSelectable: Boolean,
            val destinationSelectable: Boolean,
            val pageTitle: String,
            val ctaText: String,
            val addNoteCtaText: String,

            val unselectedBalanceText: String,

            val keypadPageTitle: String,
            val keypadCtaText: String,

            @Serializable(with = BigDecimalSerializer::class)
            val keypadAllowedAmount: BigDecimal,

            val sourcePageTitle: String,
            val destinationPageTitle: String,
            val disclaimerTextInstantLoad: String,
            val disclaimerTextGoodFundsLoad: String,
            val disclaimerTextWithdrawal: String,

            val sourceSections: List<Section>,
            val destinationSections: List<Section>,
        ) : SummaryResponse
    }

}
