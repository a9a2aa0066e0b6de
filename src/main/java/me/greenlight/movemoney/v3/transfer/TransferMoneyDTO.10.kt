package me.greenlight.movemoney.v3.transfer

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.BigDecimalSerializer

object TransferMoneyDTO {

    // Polymorphic summary response: either Ineligible or SummaryDetail ("SUMMARY")
    @Serializable
    sealed interface SummaryResponse {

        /**
         * Decoded only when the class discriminator reads "SUMMARY". The two selected ids may be
         * absent and fall back to null, but every other field has no default, so a payload missing
         * any of them fails to decode. keypadAllowedAmount goes through BigDecimalSerializer so
         * the amount stays a BigDecimal instead of a floating-point number.
         */
        @Serializable
        @SerialName("SUMMARY")
        data class SummaryDetail(
            @SerialName("selected_source_id") val selectedSourceId: String? = null,
            @SerialName("selected_destination_id") val selectedDestinationId: String? = null,
            @SerialName("source_selectable") val sourceSelectable: Boolean,
            @SerialName("destination_selectable") val destinationSelectable: Boolean,
            @SerialName("page_title") val pageTitle: String,
            @SerialName("cta_text") val ctaText: String,
            @SerialName("add_note_cta_text") val addNoteCtaText: String,

            // General
            @SerialName("unselected_balance_text") val unselectedBalanceText: String,

            // Keypad Screen
            @SerialName("keypad_page_title") val keypadPageTitle: String,
            @SerialName("keypad_cta_text") val keypadCtaText: String,
            @SerialName("keypad_allowed_amount")
            @Serializable(with = BigDecimalSerializer::class)
            val keypadAllowedAmount: BigDecimal,

            // Source Screen
            @SerialName("source_page_title") val sourcePageTitle: String,

            // Destination Screen
            @SerialName("destination_page_title") val destinationPageTitle: String,

            // Disclaimer
            @SerialName("disclaimer_text_instant_load") val disclaimerTextInstantLoad: String,
            @SerialName("disclaimer_text_good_funds_load") val disclaimerTextGoodFundsLoad: String,
            @SerialName("disclaimer_text_withdrawal") val disclaimerTextWithdrawal: String,
            @SerialName("source_sections") val sourceSections: List<Section>,
            @SerialName("destination_sections") val destinationSections: List<Section>,
        ) : SummaryResponse
    }

    /**
     * Only title is required; a missing description decodes as null.
     */
    @Serializable
    data class SummaryScreenItemData(
        @SerialName("title") val title: String,
        @SerialName("description") val description: String? = null,
    )

}
