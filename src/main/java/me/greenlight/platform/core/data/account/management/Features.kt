package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable

/**
 * The "features" block of GET family; no field of it is read by the app, so it parcels nothing.
 */
class Features : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Features> = object : Parcelable.Creator<Features> {
            override fun createFromParcel(parcel: Parcel): Features = Features()

            override fun newArray(size: Int): Array<Features?> = arrayOfNulls(size)
        }
    }
}
