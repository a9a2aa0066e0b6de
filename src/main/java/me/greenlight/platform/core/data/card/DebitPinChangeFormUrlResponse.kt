package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as c_2

/**
 * This class is not Parcelable. Only the url string itself can be passed through a Bundle.
 */
data class DebitPinChangeFormUrlResponse(
    @field:c_2("debitPinChangeFormUrl")
    val url: String
)
