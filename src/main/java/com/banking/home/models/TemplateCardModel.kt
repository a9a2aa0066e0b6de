/*
 * Pairs an image URL with a click URL for a template card, builds top and bottom cards from a
 * configuration, and can be written to a Parcel.
 */
package com.banking.home.models

import android.os.Parcel
import android.os.Parcelable
import com.banking.bankinglibrary.model.JSON.userConfiguration.TemplateCardConfiguration

data class TemplateCardModel(
    val imageUrl: String? = null,
    val clickUrl: String? = null
) : Parcelable {

    /**
     * True only when both URLs contain non-whitespace text; for example, an image URL with a blank
     * click URL gives false.
     */
    fun hasContent(): Boolean = imageUrl.isNullOrBlank().not() && clickUrl.isNullOrBlank().not()

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TemplateCardModel> = TemplateCardCreator()

        @JvmStatic
        fun getTopTemplateCardModel(configuration: TemplateCardConfiguration?): TemplateCardModel? {
            // A null configuration gives null, but a non-null one always gives a model, even when
            // its URLs are null, so hasContent is the check for usable URLs.
            return configuration?.let {
                TemplateCardModel(it.topImageUrl, it.topLinkUrl)
            }
        }

        fun createBottomModel(configuration: TemplateCardConfiguration?): TemplateCardModel? {
            return configuration?.let {
                TemplateCardModel(it.bottomImageUrl, it.bottomLinkUrl)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(clickUrl)
    }

    class TemplateCardCreator : Parcelable.Creator<TemplateCardModel> {
        override fun createFromParcel(parcel: Parcel): TemplateCardModel {
            // Reads the strings in the order writeToParcel wrote them; swapping the order on
            // either side would swap the image and click URLs.
            return TemplateCardModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TemplateCardModel?> {
            return arrayOfNulls(size)
        }
    }

}
