/*
 * Request body for the promotion check; Gson writes each field under its snake_case key.
 */
package me.greenlight.platform.core.data.partners

import com.google.gson.annotations.SerializedName

data class PromotionVerification(
    @SerializedName("account_id") val accountId: String,
    @SerializedName("facet_type") val facetType: String,
    @SerializedName("facet_value") val facetValue: String,
    @SerializedName("partner_code") val partnerCode: String
)
