/*
 * Per-card flag telling whether the server grants free expedited shipping, read from
 * hasFreeExpeditedShipping.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class FreeExpeditedShippingEligibility(
    val cardId: Int,
    @SerializedName("hasFreeExpeditedShipping") val isEligible: Boolean,
)
