package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

/**
 * A null sources list and an empty list are distinct states here.
 */
public data class CustomCardFundingSourcesResponse(
    @c_2("sources") val sources: List<CustomCardFundingSource>? = null
) {
    public companion object
}
