/*
 * Carries a credit application and its card products across Android Parcels. writeToParcel writes
 * the application first, then the product count, then each product in order. CREATOR reads them
 * back in exactly that sequence, so any change to one side must be mirrored on the other or later
 * reads fall out of step.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class CreditStartApplicationResponse(
    val creditApplication: CreditApplicationResponse,
    val cardProductsList: List<CreditCardProduct>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        creditApplication.writeToParcel(dest, flags)
        // The count tells the reader how many products follow; an empty list writes 0 and reads
        // back as an empty list.
        dest.writeInt(cardProductsList.size)
        for (card in cardProductsList) {
            card.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditStartApplicationResponse> {
            override fun createFromParcel(parcel: Parcel): CreditStartApplicationResponse {
                // The application must be read before the count, matching the order writeToParcel
                // used.
                val creditApplication = CreditApplicationResponse.CREATOR.createFromParcel(parcel)
                val cardProductsList = mutableListOf<CreditCardProduct>()
                val cardCount = parcel.readInt()
                for (i in 0 until cardCount) {
                    cardProductsList.add(CreditCardProduct.CREATOR.createFromParcel(parcel))
                }
                return CreditStartApplicationResponse(creditApplication, cardProductsList)
            }

            override fun newArray(size: Int): Array<CreditStartApplicationResponse?> = arrayOfNulls(size)
        }
    }
}
