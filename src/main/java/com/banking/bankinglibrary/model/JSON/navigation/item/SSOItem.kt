/*
 * Navigation item that holds a url, a list of NavigationLinkSDK entries, a browser type and
 * toolbar and popup flags, which default to empty or false; its type getter always returns SSO.
 */
package com.banking.bankinglibrary.model.JSON.navigation.item

import com.banking.core.models.response.LabelModel
import com.google.gson.annotations.SerializedName

class SSOItem(

        @SerializedName("url")
        val url: String,

        @SerializedName("sdks")
        val sdks: List<NavigationLinkSDK> = ArrayList(),

        @SerializedName("browserType")
        val browserType: String = "",

        @SerializedName("hideToolBar")
        val hideToolbar: Boolean = false,

        @SerializedName("secondaryPopupEnabled")
        val secondaryPopupEnabled: Boolean = false,

        id: String,
        featureId: String,
        speedBumpText: String?,
        type: Type

) : Item(id, featureId, speedBumpText, type) {

    override val type: Type
        get() {
            return Type.SSO
        }

    /**
     * Passes labelModel to the existing label's addLocalizationLabel; nothing happens when label
     * is null.
     */
    fun setLabel(labelModel: LabelModel) {
        label?.addLocalizationLabel(labelModel)
    }

    /**
     * SDK entry with an id and a whitelistDomains list, both empty by default.
     */
    class NavigationLinkSDK {

        @SerializedName("id")
        val id: String = ""

        @SerializedName("whitelistDomains")
        val whitelistDomains: List<String> = ArrayList()
    }

}
