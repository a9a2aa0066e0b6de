/*
 * Gson request body that deleteMoveFundsRequest sends with its DELETE; imageUuid travels under the
 * JSON key "imageUUID".
 */
package me.greenlight.platform.core.data.movefunds

import com.google.gson.annotations.SerializedName

data class CancelMoveFundsRequest(
    val state: String,
    val message: String? = null,

    val source: MoveFundsSource,
    val destination: MoveFundsSource,
    @SerializedName("imageUUID")
    val imageUuid: String? = null
)
