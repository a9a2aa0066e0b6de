package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list is non-null but may be empty. Callers should check isEmpty() rather than null.
 */
data class DebitPinSetUpRequiredResponse(
    @field:c_2("children")
    val childrenWithUnsetDebitPins: List<UnpinnedDebitCard>
)
