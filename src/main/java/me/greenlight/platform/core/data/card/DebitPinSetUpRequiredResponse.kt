/*
 * Lists unpinned debit cards, which Gson reads from the JSON "children" array.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class DebitPinSetUpRequiredResponse(
    @field:SerializedName("children")
    val childrenWithUnsetDebitPins: List<UnpinnedDebitCard>
)
