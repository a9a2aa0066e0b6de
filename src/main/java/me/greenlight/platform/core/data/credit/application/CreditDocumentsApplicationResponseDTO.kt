/*
 * Nullable response wrapper whose parcel layout matches CreditDocumentListDTO: a flag telling
 * whether the list exists, then its size and every document in order, read back through
 * CreditDocumentDTO's creator.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class CreditDocumentsApplicationResponseDTO(
    val documentsList: List<CreditDocumentDTO>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null and empty stay distinct: null writes 0, while an empty list writes 1 then 0.
        if (documentsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(documentsList.size)
            documentsList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditDocumentsApplicationResponseDTO> = object :
            Parcelable.Creator<CreditDocumentsApplicationResponseDTO> {

            override fun createFromParcel(parcel: Parcel): CreditDocumentsApplicationResponseDTO {
                val hasDocuments = parcel.readInt() != 0
                return CreditDocumentsApplicationResponseDTO(
                    if (!hasDocuments) null else
                        List(parcel.readInt()) {
                            CreditDocumentDTO.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<CreditDocumentsApplicationResponseDTO?> =
                arrayOfNulls(size)
        }
    }
}
