package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

/**
 * A credit application as received from the v1/applications calls; no field of it is read by the
 * app, so it parcels nothing.
 */
class CreditApplicationResponseDTO : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<CreditApplicationResponseDTO> {
        override fun createFromParcel(parcel: Parcel): CreditApplicationResponseDTO = CreditApplicationResponseDTO()

        override fun newArray(size: Int): Array<CreditApplicationResponseDTO?> = arrayOfNulls(size)
    }
}
