/*
 * Gson-mapped funding source entry with type, id, title and subtitle, plus optional vendor and
 * amount.
 */
package me.greenlight.platform.core.data.funding

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

public data class CustomCardFundingSource(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subTitle: String,
    @SerializedName("vendor") val vendor: String?,
    @SerializedName("amount") val amount: BigDecimal?
)
