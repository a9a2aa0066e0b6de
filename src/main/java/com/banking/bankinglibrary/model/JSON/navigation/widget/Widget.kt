/*
 * Base for JSON widgets, holding an id and a type string; each shown subclass overrides type with
 * a fixed Type value.
 */
package com.banking.bankinglibrary.model.JSON.navigation.widget

import com.google.gson.annotations.SerializedName

open class Widget(@field:SerializedName("id") val id: String, @field:SerializedName("type") open val type: String) {

    enum class Type(val value: String) {
        QUICK_ACTION_BAR("QUICK_ACTION_BAR"),
        NAVIGATION_LIST("NAVIGATION_LIST"),
        NOTE("NOTE");

        /**
         * Returns the raw string, so a Type prints as its JSON value.
         */
        override fun toString(): String {
            return value
        }
    }
}
