package me.greenlight.platform.core.data.stores

import com.google.gson.annotations.SerializedName as c_2

/**
 * Lists default to empty, but entries themselves may be null.
 */
data class StoresResponse(
    @c_2(
        "stores"
    )
    val stores: List<String?> = ArrayList(),
    @c_2(
        "categories"
    )
    val categories: List<String?> = ArrayList(),
) {
    /**
     * An empty companion lets extension functions hang off the class name.
     */
    companion object
}
