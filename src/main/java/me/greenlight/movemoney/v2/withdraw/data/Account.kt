/*
 * Models the accounts involved in a withdrawal for decoding with kotlinx.serialization. Prepaid is
 * the only Source subtype here, and Bank is the only Destination. Each account carries a
 * polymorphic Image whose subtype is chosen by its serial name. Destination adds a balance and
 * display texts, which Bank fills from nullable payload fields.
 */
package me.greenlight.movemoney.v2.withdraw.data

import androidx.compose.runtime.Immutable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Immutable
sealed interface Account {
    val id: String
    val image: Image
    val name: String
    val selectable: Boolean

    @Serializable
    sealed interface Image {
        @Serializable
        @SerialName("AVATAR")
        data class Avatar(
            val url: String?,
            @SerialName("first_name") val firstName: String?,
            @SerialName("last_name") val lastName: String?,
        ) : Image

        @Serializable
        @SerialName("ICON")
        data class Icon(val name: String) : Image

        @Serializable
        @SerialName("ILLUSTRATION")
        data class Illustration(val name: String) : Image
    }

    @Serializable
    sealed interface Source : Account

    @Serializable
    @SerialName("PREPAID_PARENT_ACCOUNT")
    data class Prepaid(
        override val id: String,
        override val image: Image,
        override val name: String,
    ) : Source {
        /**
         * Prepaid declares no selectability field, so it is always selectable.
         */
        override val selectable: Boolean
            get() = true
    }

    /**
     * The amount is kept as text together with its currency code, and no parsing happens here.
     */
    @Serializable
    data class Balance(
        val value: String,
        @SerialName("currency_code")
        val currency: String,
    )

    @Serializable
    sealed interface Destination : Account {
        val number: String
        val balance: Balance
        val detailsText: String
        val availableAmountTitle: String
    }

    @Serializable
    enum class Status {
        @SerialName("ACTIVE")
        Active,

        @SerialName("INACTIVE")
        Inactive,
    }

    @Serializable
    @SerialName("BANK_ACCOUNT")
    data class Bank(
        override val id: String,
        override val image: Image,
        override val name: String,
        override val number: String,
        @SerialName("eligible_balance") override val balance: Balance,
        val details: String?,
        @SerialName("available_text") val availableText: String?,
        val status: Status,
        @SerialName("is_selectable") val isSelectable: Boolean,
    ) : Destination {
        /**
         * Selectability comes straight from the is_selectable payload field.
         */
        override val selectable: Boolean
            get() = isSelectable
        /**
         * A missing available_text or details decodes as null and is exposed as an empty string,
         * so Destination consumers never see null.
         */
        override val availableAmountTitle: String
            get() = availableText.orEmpty()
        override val detailsText: String
            get() = details.orEmpty()
    }
}
