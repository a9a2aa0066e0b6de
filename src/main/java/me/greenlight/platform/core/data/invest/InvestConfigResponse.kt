/*
 * Parcelable list of name–value config items, so it can pass through Intents or Bundles; each
 * item's value can be reassigned.
 */
package me.greenlight.platform.core.data.invest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvestConfigResponse(
    val itemList: List<InvestConfigItem>
) : Parcelable {
    @Parcelize
    data class InvestConfigItem(
        val name: String,
        var value: String
    ) : Parcelable
}
