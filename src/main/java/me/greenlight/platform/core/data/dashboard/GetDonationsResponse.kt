/*
 * Donations reply; Gson reads JSON key totalAmount into total and reads balance under its own
 * name.
 */
package me.greenlight.platform.core.data.dashboard

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class GetDonationsResponse(
    @SerializedName("totalAmount")
    val total: BigDecimal,

    @SerializedName("balance")
    val balance: BigDecimal,
) {
    companion object
}
