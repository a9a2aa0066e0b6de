/*
 * Base model for a navigation entry read from JSON, holding a localized label and description, an
 * icon URL, feature and speed-bump data and a type. When the JSON has no usable label, the display
 * text comes from the matching static navigation item looked up through SessionNavigation, and so
 * does the default drawable. postDeSerialization prefetches the icon, and loadIcon later shows it
 * in an ImageView with that default drawable as fallback. Each subclass overrides type with one
 * fixed value.
 */
package com.banking.bankinglibrary.model.JSON.navigation.item

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.banking.bankinglibrary.model.JSON.LocalizationLabel
import com.banking.bankinglibrary.model.JSON.PostConversionAdapterFactory
import com.banking.bankinglibrary.navigation.SessionNavigation
import com.banking.bankinglibrary.utils.Utils
import com.google.gson.annotations.SerializedName

open class Item(

        @SerializedName("description")
        val description: LocalizationLabel?,

        @SerializedName("icon")
        val icon: String?,

        @SerializedName("id")
        val id: String,

        @SerializedName("featureId")
        val featureId: String?,

        @SerializedName("speedBumpText")
        val speedBumpText: String?,

        @SerializedName("label")
        open var label:	LocalizationLabel?,

        @SerializedName("type")
        open val type: Type

) : PostConversionAdapterFactory.IPostConvertible {

    var notificationCounter: Int = 0

    /**
     * Used by subclasses: description and label start as new empty LocalizationLabel objects, and
     * icon starts as an empty string.
     */
    constructor(id: String, featureId: String, speedBumpText: String?, type: Type) : this(LocalizationLabel(), "", id, featureId, speedBumpText, LocalizationLabel(), type) {
    }

    fun fetchLabel(): String {

        // The label is used only when it is non-null and its text is not empty. Otherwise the
        // result is the static item's label resource, or an empty string when no static item
        // matches.
        return if (label != null && !TextUtils.isEmpty(label?.string.toString())) {
            label?.string.toString()
        }
        else {
            // Fall back to the label resource of the matching static navigation item
            val staticItem = SessionNavigation.findStaticItem(this)
            staticItem?.let { Utils.getStringForId(it.getLabelResourceId()) } ?: ""
        }

    }

    fun getDefaultDrawable(): Drawable? {
        val staticItem = SessionNavigation.findStaticItem(this)
        return staticItem?.let { Utils.getDrawableById(it.getDrawableResourceId()) }
    }

    fun getIconUrl(): String? = icon

    fun loadIcon(imageView: ImageView?) {
        // Does nothing when imageView is null.
        imageView?.let {
            SessionNavigation.loadIcon(getIconUrl(), imageView, getDefaultDrawable())
        }
    }

    override fun postDeSerialization() {
        SessionNavigation.prefetchIcon(getIconUrl())
    }

    override fun toString(): String {
        return com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(this)
    }

    enum class Type(val value: String) {
        STANDARD("STANDARD"),
        SSO("SSO"),
        PUBLIC("PUBLIC"),
        APPLINK("APP"), // appId
        PAGE("PAGE"),
        MENU_GROUP("MENU_GROUP"),
        CUSTOM("CUSTOM");

        override fun toString(): String {
            return this.value
        }
    }
}
