/*
 * Navigation item that holds a nullable list of itemIds; its type getter always returns
 * MENU_GROUP, whatever type the constructor was given.
 */
package com.banking.bankinglibrary.model.JSON.navigation.item

import com.google.gson.annotations.SerializedName

class SectionItem(

        @SerializedName("itemIds")
        val itemIds: List<String>?,

        id: String,
        featureId: String,
        speedBumpText: String?,
        type: Type

) : Item(id, featureId, speedBumpText, type) {

    override val type: Type
        get() {
            return Type.MENU_GROUP
        }

}
