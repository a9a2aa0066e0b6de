package me.greenlight.movemoney.v3.transfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO

object TransferMoneyDTO {
    /**
     * Also Parcelable, so badges can go into Android bundles.
     */
    @Serializable
    @Parcelize
    data class ItemBadge(
        val label: String,
        val type: String,
        val icon: String,
    ) : Parcelable

    @Serializable
    data class Limit(
        val amount: AmountDTO,
        val disclaimer: Disclaimer?,
    )

    /**
     * SerialName keeps the snake_case JSON keys unchanged even if these properties are renamed.
     */
    @Serializable
    data class Plaid(
        @SerialName("auth_required") val authRequired: Boolean,
        @SerialName("funding_account_id") val fundingAccountId: String,
    )
}
