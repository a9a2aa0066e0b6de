/*
 * Lists the item ids of a quick-action bar; the class is open for subclassing, and its type getter
 * always yields QUICK_ACTION_BAR.
 */
package com.banking.bankinglibrary.model.JSON.navigation.widget

import com.google.gson.annotations.SerializedName

open class QuickActionBarWidget(
    @field:SerializedName("itemIds") val itemIds: List<String>,
    id: String,
    type: String
) : Widget(id, type) {

    override val type: String
        get() {
            return Type.QUICK_ACTION_BAR.value
        }

}
