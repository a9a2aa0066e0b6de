/*
 * Describes a navigation-list widget read from JSON by Gson: the ids of its items, how many
 * columns to lay them out in, and where icons appear.
 */
package com.banking.bankinglibrary.model.JSON.navigation.widget

import com.google.gson.annotations.SerializedName

class NavigationListWidget(
    @field:SerializedName("itemIds") val itemIds: List<String>,
    @field:SerializedName("columnCount") val columnCount: ColumnCount = ColumnCount.ONE_COLUMN,
    @field:SerializedName("iconPosition") val iconPosition: IconPosition = IconPosition.ITEM,
    id: String,
    type: String
) : Widget(id, type) {

    /**
     * The getter ignores both the type argument and the inherited stored value, so this widget
     * always reports NAVIGATION_LIST.
     */
    override val type: String
        get() {
            return Type.NAVIGATION_LIST.value
        }

    enum class ColumnCount(val value: String) {
        ONE_COLUMN("ONE_COLUMN"),
        TWO_COLUMN("TWO_COLUMN")
    }

    enum class IconPosition(val value: String) {
        ITEM("ITEM"),
        MENU_GROUP("MENU_GROUP"),
        ALL("ALL"),
        NONE("NONE")
    }

}
