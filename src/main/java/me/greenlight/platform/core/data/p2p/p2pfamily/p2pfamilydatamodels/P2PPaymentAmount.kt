/*
 * A money value received in cents, together with its currency code.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class P2PPaymentAmount(
    @SerializedName("value_in_cents")
    private val amountInCents: BigDecimal,

    @SerializedName("currency_code")
    val currencyCode: String,
) : Parcelable {
    /**
     * Derived on every read: 1250 cents yields 12.5, and dividing by 100 always terminates, so it
     * never throws.
     */
    val amount: BigDecimal
        get() = amountInCents.divide(BigDecimal(100))
}
