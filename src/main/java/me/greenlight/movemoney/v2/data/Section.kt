/*
 * Models a screen section decoded by kotlinx.serialization: optional title, header and footer,
 * plus accounts read from the JSON "items" field. Header and footer are Items whose type
 * discriminator, BUTTON or CARD, picks the subtype, and a button's action is an enum matched by
 * serial name.
 */
package me.greenlight.movemoney.v2.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * No custom serialization logic is specified; native serialization features
 * are used within the class hierarchy:
 *  - [SerialName] to override class discriminator
 */
@Serializable
data class Section(val header: Item? = null, val title: String? = null, @SerialName("items") val accounts: List<AccountDTO>, val footer: Item? = null) {
    /**
     * Sealed, so the serializer knows every subtype; an unregistered discriminator value fails
     * decoding.
     */
    @Serializable
    sealed interface Item {
        @Serializable
        @SerialName("BUTTON")
        data class Button(
            val id: String,
            val text: String,
            val style: String,
            val icon: String?,
            val cta: ButtonCta,
        ) : Item

        /**
         * The message is read from the JSON "subtitle" field.
         */
        @Serializable
        @SerialName("CARD")
        data class Card(val id: String, val title: String, @SerialName("subtitle") val message: String) : Item
    }

    /**
     * Parcelable as well, so the action can also travel through Android parcels.
     */
    @Serializable @Parcelize
    enum class ButtonCta() : Parcelable {
        @SerialName("EXPAND_FAMILY_BALANCES") ExpandFamilyBalances,
        @SerialName("ADD_FUNDING_SOURCE") AddFundingSource,
    }
}
