package me.greenlight.movemoney.v3.transfer

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object TransferMoneyDTO {

    @Serializable
    sealed class SubmitTransferResponse {
        @Serializable
        @SerialName("SUCCESS")
        data class Success(
            val status: SuccessStatus,
            val message: String,
        ) : SubmitTransferResponse()
    }

    /**
     * Constants serialize by name, so renaming one breaks existing payloads. Failure outcomes also
     * arrive inside Success, so callers must check status.
     */
    enum class SuccessStatus {
        COMPLETED,
        PENDING,
        PROCESSING,
        UNDER_REVIEW,
        REJECTED,
        CANCELED,
        FAILED,
        CONTINGENCY_THROWN
    }

    /**
     * Polymorphic summary response; the serialized subtype decides which fields are present.
     */
    @Serializable
    sealed interface SummaryResponse {
        /**
         * Without a SerialName, this subtype's discriminator value is the fully qualified class
         * name, so moving or renaming the class changes the wire format.
         */
        @Serializable
        data class SummaryDetail(
            val selectedSourceId: String,
            val selectedDestinationId: String,

            val sourceSelectable: Boolean,
            val destinationSelectable: Boolean,

            val pageTitle: String,
            val ctaText: String,
            val addNoteCtaText: String,
            val unselectedBalanceText: String,

            val keypadPageTitle: String,
            val keypadCtaText: String,
            val keypadAllowedAmount: BigDecimal,

            val sourcePageTitle: String,
            val destinationPageTitle: String,

            val disclaimerTextInstantLoad: String,
            val disclaimerTextGoodFundsLoad: String,
            val disclaimerTextWithdrawal: String,
            val sourceSections: List<Section>,
            val destinationSections: List<Section>
        ) : SummaryResponse

        /**
         * Only title and subtitle keep their property names on the wire; the other fields map to
         * snake_case keys.
         */
        @Serializable
        @SerialName("INELIGIBLE")
        data class Ineligible(
            val title: String,
            val subtitle: String,

            @SerialName("contact_info")
            val body: String,

            @SerialName("highlighted_phone_number")
            val highlightedPhoneNumber: String,

            @SerialName("cta_text")
            val cta: String,
        ) : SummaryResponse
    }

}
