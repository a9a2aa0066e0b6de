package com.banking.bankinglibrary.model.JSON.navigation.item

import com.google.gson.annotations.SerializedName as c_2

class AppLinkItem(

        @c_2("appId")
        val appId: String,

        id: String,
        featureId: String,
        speedBumpText: String?,
        type: Type

) : Item(id, featureId, speedBumpText, type) {

    /**
     * Always APPLINK; the type passed to the constructor is ignored here.
     */
    override val type: Type
        get() = Type.APPLINK

}
