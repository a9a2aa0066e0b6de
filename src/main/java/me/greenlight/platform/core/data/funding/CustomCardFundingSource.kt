package me.greenlight.platform.core.data.funding

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only vendor and amount may be null; amount is a BigDecimal for exact values.
 */
public data class CustomCardFundingSource(
    @c_2("type") val type: String,
    @c_2("id") val id: Int,
    @c_2("title") val title: String,
    @c_2("subtitle") val subTitle: String,
    @c_2("vendor") val vendor: String?,
    @c_2("amount") val amount: BigDecimal?
)
