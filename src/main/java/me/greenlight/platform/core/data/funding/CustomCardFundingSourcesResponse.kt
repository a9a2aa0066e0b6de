/*
 * Gson-mapped list of custom card funding sources; the list itself is null when absent.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

public data class CustomCardFundingSourcesResponse(
    @SerializedName("sources") val sources: List<CustomCardFundingSource>? = null
) {
    public companion object
}
