/*
 * Wraps an optional list of nullable documents and parcels it as a presence flag, then a count,
 * then each document's three strings, reading the same layout back through the document creator.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class CreditDocumentListDTO(
    val documents: List<CreditDocumentDTO>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Layout example: null writes only 0; an empty list writes 1, 0; two documents write 1, 2,
        // then six strings.
        if (documents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(documents.size)
            documents.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditDocumentListDTO> = object :
            Parcelable.Creator<CreditDocumentListDTO> {

            override fun createFromParcel(parcel: Parcel): CreditDocumentListDTO {
                // A nonzero flag means a count follows.
                val hasDocuments = parcel.readInt() != 0
                return CreditDocumentListDTO(
                    if (!hasDocuments) null else
                        List(parcel.readInt()) {
                            CreditDocumentDTO.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<CreditDocumentListDTO?> = arrayOfNulls(size)
        }
    }
}
