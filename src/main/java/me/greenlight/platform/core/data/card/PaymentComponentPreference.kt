/*
 * Spend preference reply: the component, with spendPreferences left null when the key is absent.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class PaymentComponentPreference(
    @SerializedName("component") val component: SpendComponent,
    @SerializedName("spendPreferences") val spendPreferences: SpendPreferences?,
)
