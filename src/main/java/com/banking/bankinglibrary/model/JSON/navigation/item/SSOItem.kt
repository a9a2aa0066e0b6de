package com.banking.bankinglibrary.model.JSON.navigation.item

import com.banking.core.models.response.LabelModel
import com.google.gson.annotations.SerializedName as c_2

class SSOItem(

        @c_2("url")
        val url: String,

        @c_2("sdks")
        val sdks: List<NavigationLinkSDK> = ArrayList(),

        @c_2("browserType")
        val browserType: String = "",

        @c_2("hideToolBar")
        val hideToolbar: Boolean = false,

        @c_2("secondaryPopupEnabled")
        val secondaryPopupEnabled: Boolean = false,

        id: String,
        featureId: String,
        speedBumpText: String?,
        type: Type

) : Item(id, featureId, speedBumpText, type) {

    /**
     * Always SSO, whatever type the constructor receives.
     */
    override val type: Type
        get() {
            return Type.SSO
        }

    /**
     * Adds the model to the existing label. Does nothing when label is null.
     */
    fun setLabel(labelModel: LabelModel) {
        label?.addLocalizationLabel(labelModel)
    }

    /**
     * Fields start as an empty id and an empty domain list.
     */
    class NavigationLinkSDK {

        @c_2("id")
        val id: String = ""

        @c_2("whitelistDomains")
        val whitelistDomains: List<String> = ArrayList()
    }

}
