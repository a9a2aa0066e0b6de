package me.greenlight.platform.core.data.stores

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null when absent, so callers must handle missing categories.
 */
data class StoreCategoryResponse(
    @c_2(
        "category"
    )
    val category: String? = null,
    @c_2(
        "reserve_funds_category"
    )
    val reserveFundsCategory: String? = null,
)
