/*
 * Defines the kotlinx.serialization JSON models for a request-money flow. Detail is the payload a
 * client decodes to build its source and destination pickers, keypad and per-mode screen text. Its
 * source and destination Sections each hold a list of polymorphic Items, and the "item_type" field
 * picks the concrete item class. Submit pairs an outgoing Request, which carries the chosen source
 * and destination as raw JsonObjects plus an amount and optional note, with a sealed Response
 * decoded through its class discriminator.
 */
package me.greenlight.movemoney.v3.requestmoney

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonObject
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.BigDecimalSerializer
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.data.NoteDTO
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO

@Serializable
public object RequestMoneyDTO {
    /**
     * Only selectedSourceAccountId has a default (null), so a payload may omit it. Every other
     * field is required, and a payload missing any of them fails to decode. keypadAllowedAmount is
     * read through BigDecimalSerializer rather than as a plain JSON number.
     */
    @Serializable
    public data class Detail(
        @SerialName("selected_source_id")
        val selectedSourceAccountId: String? = null,
        @SerialName("selected_destination_id")
        val selectedDestinationAccountId: String,
        @SerialName("transfer")
        val transfer: ScreenData,
        @SerialName("request")
        val request: ScreenData,
        @SerialName("add_note_cta_text")
        val addNoteCtaText: String,
        @SerialName("unselected_balance_text")
        val unselectedBalanceText: String,
        @SerialName("keypad_page_title")
        val keypadPageTitle: String,
        @SerialName("keypad_cta_text")
        val keypadCtaText: String,
        @SerialName("keypad_allowed_amount")
        @Serializable(with = BigDecimalSerializer::class)
        val keypadAllowedAmount: BigDecimal,
        @SerialName("navbar_trailing_item")
        val navBarTrailingItem: NavBarItem,
        @SerialName("child_card_id")
        val childCardId: String,
        @SerialName("source_sections")
        val sourceSections: List<Section>,
        @SerialName("destination_sections")
        val destinationSections: List<Section>,
    )

    /**
     * Detail holds one of these for the transfer mode and one for the request mode, so the screen
     * text can differ per mode while the layout stays the same.
     */
    @Serializable
    public data class ScreenData(
        @SerialName("page_title")
        val pageTitle: String,
        @SerialName("cta_text")
        val ctaText: String,
        @SerialName("source_page_title")
        val sourcePageTitle: String,
        @SerialName("destination_page_title")
        val destinationPageTitle: String,
    )

    /**
     * title is nullable but has no default, so under default Json settings the "title" key must be
     * present, though its value may be null.
     */
    @Serializable
    public data class Section(
        @SerialName("title")
        val title: String?,
        @SerialName("items")
        val items: List<Item>,
    )

    @Serializable
    public data class NavBarItem(
        @SerialName("icon")
        val icon: String,
        @SerialName("deeplink")
        val deeplink: String,
    )

    /**
     * The "item_type" value chooses the subclass: "SELECTABLE_ACCOUNT" decodes to
     * SelectableAccount and "ACTIONABLE" decodes to Actionable. Any other value fails to decode.
     */
    @Serializable
    @JsonClassDiscriminator("item_type")
    public sealed interface Item {
        // Every Item subclass overrides this with its own "id" field, so code can read an item's
        // id without checking its subtype.
        public val id: String

        // These detail classes are nested for scoping only and do not implement Item. Here image
        // is required, while in ItemSelectionDetail it is optional.
        @Serializable
        public data class ItemSummaryDetail(
            @SerialName("title")
            val title: String,
            @SerialName("description")
            val description: String? = null,
            @SerialName("image")
            val image: ImageDTO,
        )

        @Serializable
        public data class ItemSelectionDetail(
            @SerialName("title")
            val title: String,
            @SerialName("subtitle")
            val subtitle: String? = null,
            @SerialName("badge")
            val badge: TransferMoneyDTO.ItemBadge? = null,
            @SerialName("image")
            val image: ImageDTO? = null,
        )

        // metadata is kept as an undecoded JsonObject. balance may be null but, having no default,
        // its key must still appear.
        @Serializable
        @SerialName("SELECTABLE_ACCOUNT")
        public data class SelectableAccount(
            @SerialName("id")
            override val id: String,
            @SerialName("type")
            val type: String,
            @SerialName("metadata")
            val metadata: JsonObject,
            @SerialName("balance")
            val balance: AmountDTO?,
            @SerialName("summary_screen")
            val summaryScreen: ItemSummaryDetail,
            @SerialName("selection_screen")
            val selectionScreen: ItemSelectionDetail,
            @SerialName("selectable")
            val selectable: Boolean,
        ) : Item

        // Holds no balance or metadata, only selection-screen display data and a deeplink to
        // follow.
        @Serializable
        @SerialName("ACTIONABLE")
        public data class Actionable(
            @SerialName("id")
            override val id: String,
            @SerialName("selection_screen")
            val selectionScreen: ItemSelectionDetail,
            @SerialName("deeplink")
            val deeplink: String,
        ) : Item
    }

    /**
     * Both fields are required, so a payload missing either one fails to decode.
     */
    @Serializable
    public data class QRCode(
        @SerialName("link")
        val link: String,
        @SerialName("title")
        val title: String,
    )

    public object Submit {

        /**
         * The serial names "SUCCESS" and "ERROR" are the discriminator values that select the
         * subclass. Both subclasses carry only a message.
         */
        @Serializable
        public sealed class Response() {
            @Serializable
            @SerialName("SUCCESS")
            public data class Success(
                @SerialName("message")
                val message: String,
            ) : Response()

            @Serializable
            @SerialName("ERROR")
            public data class Error(
                @SerialName("message")
                val message: String,
            ) : Response()
        }

        /**
         * note has no default, so callers must pass null explicitly when there is no note.
         */
        @Serializable
        public data class Request(
            @SerialName("source")
            val source: JsonObject,
            @SerialName("destination")
            val destination: JsonObject,
            @SerialName("amount")
            val amount: AmountDTO,
            @SerialName("note")
            val note: NoteDTO?,
        )
    }
}
