/*
 * Models the JSON exchanged by a money-transfer flow, using kotlinx.serialization. A
 * SummaryResponse decodes either to a full summary, whose source and destination sections hold
 * Account entries, or to an ineligible screen. Each Account carries display data for two screens,
 * optional Limit values and Disclaimer entries. A transfer is sent as a SubmitTransferRequest,
 * which uses its own slimmer account and amount types, and the reply decodes into
 * SubmitTransferResponse.
 */
package me.greenlight.movemoney.v3.transfer

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.BigDecimalSerializer
import me.greenlight.movemoney.data.EventMetadataDTO
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.v2.data.FundsType

object TransferMoneyDTO {
    /**
     * Account.type is a plain String rather than an enum, so any type string decodes; this
     * constant names one such value.
     */
    const val BankAccountType = "BANK_ACCOUNT"

    /**
     * Only the six fields without defaults must be present in the JSON; every limit, the balance,
     * the Plaid data and the event metadata default to null, and disclaimers default to an empty
     * list when the key is absent.
     */
    @Serializable
    data class Account(
        val id: String,
        val type: String,
        @SerialName("summary_screen")
        val summaryScreen: SummaryScreenItemData,
        @SerialName("selection_screen")
        val selectionScreen: SelectionScreenItemData,
        val selectable: Boolean,
        @SerialName("external")
        val isExternal: Boolean,
        val status: String? = null,
        val balance: AmountDTO? = null,
        @SerialName("instant_funds_limit")
        val instantFundsLimit: Limit? = null,
        @SerialName("good_funds_limit")
        val goodFundsLimit: Limit? = null,
        @SerialName("minimum_load_limit")
        val minimumLoadLimit: Limit? = null,
        @SerialName("maximum_withdrawal_limit")
        val maximumWithdrawalLimit: Limit? = null,
        @SerialName("maximum_transfer_limit")
        val maximumTransferLimit: Limit? = null,
        @SerialName("maximum_deposit_limit")
        val maximumDepositLimit: Limit? = null,
        val plaid: Plaid? = null,
        val disclaimers: List<Disclaimer> = emptyList(),
        @SerialName("child_card_id")
        val childCardId: String? = null,
        @SerialName("event_metadata")
        val eventMetadata: EventMetadataDTO? = null
    )

    /**
     * Row data for the account selection screen; only the title is required.
     */
    @Serializable
    data class SelectionScreenItemData(
        val title: String,
        val subtitle: String? = null,
        val badge: ItemBadge? = null,
        val image: ImageDTO? = null
    )

    /**
     * Card data for the summary screen; only the title is required.
     */
    @Serializable
    data class SummaryScreenItemData(
        val title: String,
        val description: String? = null,
        val tag: String? = null,
        @SerialName("center_tag")
        val centerTag: String? = null,
        @SerialName("left_icon")
        val leftIcon: String? = null,
    )

    /**
     * Subtypes are picked by the JSON key display_type rather than the default discriminator, so a
     * value of AMOUNT decodes to Amount and STANDARD decodes to Standard.
     */
    @Serializable
    @JsonClassDiscriminator("display_type")
    sealed interface Disclaimer {
        // Declared on the interface so callers can read style and allowsTransfer without checking
        // the subtype.
        val style: String
        val allowsTransfer: Boolean

        // The JSON title lands in message, so message reads the same way on both subtypes.
        @Serializable
        @SerialName("AMOUNT")
        data class Amount(
            override val style: String,
            @SerialName("allows_transfer")
            override val allowsTransfer: Boolean,
            val icon: String,
            @SerialName("title")
            val message: String,
            val description: String?,
            val url: String?
        ) : Disclaimer

        // Here message comes from error_message instead of title, and the optional link is split
        // into link text and target.
        @Serializable
        @SerialName("STANDARD")
        data class Standard(
            override val style: String,
            @SerialName("allows_transfer")
            override val allowsTransfer: Boolean,
            val icon: String,
            @SerialName("error_message")
            val message: String,
            @SerialName("link_text")
            val linkText: String?,
            val link: String?
        ) : Disclaimer
    }

    /**
     * A limit amount paired with an optional disclaimer.
     */
    @Serializable
    data class Limit(
        val amount: AmountDTO,
        val disclaimer: Disclaimer?,
    )

    /**
     * The only Parcelable type here, so it alone can be written to a Parcel, such as one inside a
     * Bundle.
     */
    @Serializable
    @Parcelize
    data class ItemBadge(
        val label: String,
        val type: String,
        val icon: String,
    ) : Parcelable

    /**
     * Links an account to Plaid: whether authentication is still required, plus the funding
     * account id.
     */
    @Serializable
    data class Plaid(
        @SerialName("auth_required") val authRequired: Boolean,
        @SerialName("funding_account_id") val fundingAccountId: String,
    )

    /**
     * A titled group of accounts; SummaryDetail keeps separate lists of these for sources and
     * destinations.
     */
    @Serializable
    data class Section(val title: String, val items: List<Account>)

    /**
     * Inside this class, Account and Amount refer to the nested types below, which shadow the
     * outer ones, so a transfer sends only an account's id, name and type. The note, wallet
     * funding, contingency type and funds type are nullable.
     */
    @Serializable
    data class SubmitTransferRequest(
        val amount: Amount,
        val source: Account,
        val destination: Account,
        val note: Note?,
        @SerialName("wallet_funding") val walletFunding: WalletFunding?,
        @SerialName("contingency_type") val contingencyType: String?,
        @SerialName("funds_type") val fundsType: FundsType?,
    ) {
        @Serializable
        data class Account(
            val id: String,
            val name: String,
            val type: String,
        )

        /**
         * BigDecimalSerializer supplies a serializer for BigDecimal, which kotlinx.serialization
         * has none of built in.
         */
        @Serializable
        data class Amount(
            @SerialName("currency_code")
            val currencyCode: String,
            @Serializable(with = BigDecimalSerializer::class)
            val value: BigDecimal,
        )

        @Serializable
        data class Note(
            val message: String?,
            @SerialName("image_uuid")
            val imageUuid: String?,
        )

        /**
         * A second funding leg with its own source, destination and amount; its contingencyType is
         * required, unlike the nullable one on the request.
         */
        @Serializable
        data class WalletFunding(
            val source: Account,
            val destination: Account,
            val amount: Amount,
            @SerialName("contingency_type")
            val contingencyType: String,
        )
    }

    /**
     * Success is the only registered subtype, so the response's discriminator must be SUCCESS to
     * decode.
     */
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
     * This enum includes REJECTED, CANCELED and FAILED, so decoding a Success does not mean the
     * transfer went through; status must be checked.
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
         * Both selected ids default to null when absent, while every other field is required.
         * keypadAllowedAmount is decoded through BigDecimalSerializer.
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

        /**
         * The JSON contact_info maps to body and cta_text maps to cta; every field is required.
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
