/*
 * Gson model of a partnership response that bundles features, affiliated partner names, an
 * optional Family and the attributed partner, made Parcelable so it can pass between Android
 * components. Nullable nested objects are written behind a 1/0 presence int. Creator reads the
 * fields by position, in the same order writeToParcel writes them.
 */
package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PartnershipResponse(
    @SerializedName("features") var features: Features?,
    @SerializedName("affiliatedPartners") var affiliatedPartners: ArrayList<String> = arrayListOf(),
    @SerializedName("family") var family: Family?,
    @SerializedName("attributedPartner") val partnership: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A 1 comes before the nested Features data, and a lone 0 stands for null, so the
            // reader checks this int before calling Features.CREATOR.
            features?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeStringList(affiliatedPartners)
            family?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // partnership is written last; it comes from the JSON key attributedPartner.
            writeString(partnership)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnershipResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PartnershipResponse> {
        override fun createFromParcel(parcel: Parcel): PartnershipResponse {
            // The constructor arguments are positional, so their order must match the write order:
            // features, partners, family, partnership.
            return PartnershipResponse(
                parcel.readInt().let {
                    if (it == 0) null else Features.CREATOR.createFromParcel(parcel)
                },
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.readInt().let {
                    if (it == 0) null else Family.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PartnershipResponse?> {
            return arrayOfNulls(size)
        }
    }
}
