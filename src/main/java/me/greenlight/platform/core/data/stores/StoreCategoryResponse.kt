/*
 * Gson model for a store's category lookup; both nullable fields default to null when absent.
 */
package me.greenlight.platform.core.data.stores

import com.google.gson.annotations.SerializedName

data class StoreCategoryResponse(
    @SerializedName(
        "category"
    )
    val category: String? = null,
    @SerializedName(
        "reserve_funds_category"
    )
    val reserveFundsCategory: String? = null,
)
