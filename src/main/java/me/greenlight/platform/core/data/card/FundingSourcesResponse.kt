/*
 * Gson model of a funding sources reply: the source list, plus an autofunding selection and its
 * enabled flag.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

class FundingSourcesResponse(
    @SerializedName("sources") var sources: List<Source> = emptyList(),
    @SerializedName("feature_autofunding_selection") var featureAutofundingSelection: FeatureAutofundingSelection? = null,
    @SerializedName("is_feature_autofunding_enabled") var isFeatureAutofundingEnabled: Boolean? = null,
) {
    /**
     * Empty companion that lets extension members be declared on FundingSourcesResponse.Companion.
     */
    companion object
}
