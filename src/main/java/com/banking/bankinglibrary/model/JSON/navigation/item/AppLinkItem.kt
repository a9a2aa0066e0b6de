/*
 * Navigation item that carries a deserialized appId; its type getter always returns APPLINK,
 * ignoring the constructor's type argument.
 */
package com.banking.bankinglibrary.model.JSON.navigation.item

import com.google.gson.annotations.SerializedName

class AppLinkItem(

        @SerializedName("appId")
        val appId: String,

        id: String,
        featureId: String,
        speedBumpText: String?,
        type: Type

) : Item(id, featureId, speedBumpText, type) {

    override val type: Type
        get() = Type.APPLINK

}
