/*
 * Holds the id, name and optional image URL of a user shown in a payment overview. Gson maps it
 * from JSON, and it is parcelled as three strings in declaration order.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class P2PUserPaymentOverview(
    @SerializedName("id")
    val userId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("profile_image_url")
    val imageUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(userId)
            writeString(name)
            writeString(imageUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<P2PUserPaymentOverview> {
        override fun createFromParcel(parcel: Parcel): P2PUserPaymentOverview {
            // Reads must follow the write order; the first two use !! because userId and name are
            // non-null, so a null in either slot throws a NullPointerException.
            return P2PUserPaymentOverview(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<P2PUserPaymentOverview?> {
            return arrayOfNulls(size)
        }
    }
}
