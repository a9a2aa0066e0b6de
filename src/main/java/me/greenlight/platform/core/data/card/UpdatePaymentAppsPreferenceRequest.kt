/*
 * Request body that sets the external P2P flag for a resourceId, with the same fields as
 * SpendPreferences.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class UpdatePaymentAppsPreferenceRequest(
    @SerializedName("externalP2PEnabled")
    val externalP2PEnabled: Boolean,
    @SerializedName("resourceId")
    val resourceId: String
)
