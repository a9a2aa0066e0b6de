/*
 * Navigation item with a nullable url and a mutable, nullable pageType; its type getter always
 * returns STANDARD and ignores the type passed to the constructor.
 */
package com.banking.bankinglibrary.model.JSON.navigation.item

import com.google.gson.annotations.SerializedName

class StandardItem(

        @SerializedName("url")
        val url: String?,

        @SerializedName("pageType")
        var pageType: String?,

        id: String,
        featureId: String,
        speedBumpText: String?,
        type: Type

) : Item(id, featureId, speedBumpText, type) {

    override val type: Type
        get() {
            return Type.STANDARD
        }
}
