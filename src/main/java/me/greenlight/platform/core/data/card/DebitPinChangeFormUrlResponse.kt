package me.greenlight.platform.core.data.card

import sl.c_2

/**
 * This class is not Parcelable. Only the url string itself can be passed through a Bundle.
 */
data class DebitPinChangeFormUrlResponse(
    @field:c_2("debitPinChangeFormUrl")
    val url: String
)
