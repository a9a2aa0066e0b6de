/*
 * Carries a picture's uuid and url as a Parcelable value, writing both strings to a Parcel and
 * reading them back in the same order.
 */
package me.greenlight.movemoney.ui.picture

import android.os.Parcel
import android.os.Parcelable

/**
 * The arguments for a user's added picture.
 */
data class PictureInfo(
    val uuid: String,
    val url: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(url)
    }
    companion object CREATOR : Parcelable.Creator<PictureInfo> {
        override fun createFromParcel(parcel: Parcel): PictureInfo {
            // Reads in write order, uuid then url; a null string read from the parcel throws here.
            return PictureInfo(parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<PictureInfo?> {
            return arrayOfNulls(size)
        }
    }
}
