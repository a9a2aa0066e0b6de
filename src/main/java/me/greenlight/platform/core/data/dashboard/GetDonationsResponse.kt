package me.greenlight.platform.core.data.dashboard

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both amounts are non-null without defaults; the empty companion lets extensions hang off the
 * type.
 */
data class GetDonationsResponse(
    @c_2("totalAmount")
    val total: BigDecimal,

    @c_2("balance")
    val balance: BigDecimal,
) {
    companion object
}
