package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

/**
 * A credit application as the app keeps it; no field of it is read by the app, so it parcels
 * nothing and the mappers' default is the plain instance.
 */
class CreditApplicationResponse : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<CreditApplicationResponse> {
        override fun createFromParcel(parcel: Parcel): CreditApplicationResponse = CreditApplicationResponse()

        override fun newArray(size: Int): Array<CreditApplicationResponse?> = arrayOfNulls(size)
    }
}
