package me.greenlight.movemoney.v3.transfer

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.BigDecimalSerializer

object TransferMoneyDTO {

    /**
     * Only contingencyType gets a snake_case key; walletFunding and fundsType keep their Kotlin
     * names.
     */
    @Serializable
    data class SubmitTransferRequest(
        val amount: Amount,
        val source: Account,
        val destination: Account,
        val note: Note,
        val walletFunding: WalletFunding,
        @SerialName("contingency_type")
        val contingencyType: String,
        val fundsType: FundsType,
    ) {
        /**
         * kotlinx.serialization has no built-in BigDecimal serializer, so value goes through
         * BigDecimalSerializer.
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
         * Has its own source, destination, amount and contingency type, separate from the outer
         * request's.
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

}
