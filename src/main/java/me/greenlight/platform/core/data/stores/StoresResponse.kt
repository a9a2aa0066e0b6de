/*
 * Gson model of store and category name lists; both default empty and allow null elements.
 */
package me.greenlight.platform.core.data.stores

import com.google.gson.annotations.SerializedName

data class StoresResponse(
    @SerializedName(
        "stores"
    )
    val stores: List<String?> = ArrayList(),
    @SerializedName(
        "categories"
    )
    val categories: List<String?> = ArrayList(),
) {
    companion object
}
