/*
 * Nullable document record parcelled as three strings in the fixed order key, type, content; the
 * creator reads them back in that order by name, so null values round-trip unchanged.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class CreditDocumentDTO(
    val key: String?,
    val type: String?,
    val content: String?
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(type)
        out.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<CreditDocumentDTO> {

        override fun createFromParcel(parcel: Parcel): CreditDocumentDTO {
            return CreditDocumentDTO(
                key = parcel.readString(),
                type = parcel.readString(),
                content = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreditDocumentDTO?> = arrayOfNulls(size)
    }
}
