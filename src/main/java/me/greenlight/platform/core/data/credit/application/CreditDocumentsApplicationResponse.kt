/*
 * Parcels a non-null list of documents as a count followed by each document's strings, and
 * rebuilds it by reading that count and calling the document creator once per entry.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the list of credit documents.
 */
data class CreditDocumentsApplicationResponse(
    val documentsList: List<CreditDocument>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Unlike CreditDocumentsApplicationResponseDTO, no null flag precedes the count; an empty
        // list writes just 0.
        out.writeInt(documentsList.size)
        documentsList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditDocumentsApplicationResponse> {
        override fun createFromParcel(parcel: Parcel): CreditDocumentsApplicationResponse {
            return CreditDocumentsApplicationResponse(
                List(parcel.readInt()) { CreditDocument.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<CreditDocumentsApplicationResponse?> =
            arrayOfNulls(size)
    }
}
