package com.banking.bankinglibrary.model.JSON.navigation.item

import com.google.gson.annotations.SerializedName as c_2

class StandardItem(

        @c_2("url")
        val url: String?,

        @c_2("pageType")
        var pageType: String?,

        id: String,
        featureId: String,
        speedBumpText: String?,
        type: Type

) : Item(id, featureId, speedBumpText, type) {

    /**
     * Always STANDARD, whatever type is passed. url and pageType may be null.
     */
    override val type: Type
        get() {
            return Type.STANDARD
        }
}
