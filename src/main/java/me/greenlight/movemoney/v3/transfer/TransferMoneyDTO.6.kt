package me.greenlight.movemoney.v3.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.v2.data.FundsType

object TransferMoneyDTO {
    /**
     * Nullable fields have no defaults, so decoding needs every key present, though null is
     * accepted.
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
        /**
         * Source and destination share this shape.
         */
        @Serializable
        data class Account(
            val id: String,
            val name: String,
            val type: String,
        )
    }
}
