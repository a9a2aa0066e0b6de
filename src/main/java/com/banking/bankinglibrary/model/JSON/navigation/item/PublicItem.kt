/*
 * Navigation item that holds a deserialized url; its type getter always returns PUBLIC, whatever
 * type the constructor was given.
 */
package com.banking.bankinglibrary.model.JSON.navigation.item

import com.google.gson.annotations.SerializedName

class PublicItem(

        @SerializedName("url")
        val url: String,

        id: String,
        featureId: String,
        speedBumpText: String?,
        type: Type

) : Item(id, featureId, speedBumpText, type) {

    override val type: Type
        get() {
            return Type.PUBLIC
        }
}
