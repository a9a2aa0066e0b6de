package me.greenlight.movemoney.v3.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object TransferMoneyDTO {

    /**
     * The JSON field "display_type" picks the subtype, AMOUNT or STANDARD; any other value fails
     * decoding.
     */
    @Serializable
    @JsonClassDiscriminator("display_type")
    sealed interface Disclaimer {
        val style: String
        val allowsTransfer: Boolean

        /**
         * message is read from "title" here but from "error_message" in Standard, so callers use
         * one name for both.
         */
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

}
