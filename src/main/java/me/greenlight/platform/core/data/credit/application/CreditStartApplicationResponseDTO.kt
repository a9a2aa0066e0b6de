/*
 * Parcels the nullable DTO form of a start-application response. Each nullable field is preceded
 * by an int marker, 0 for null and 1 for present, and CREATOR reads that marker before deciding
 * whether to read the value, which keeps both sides aligned on the same byte sequence.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class CreditStartApplicationResponseDTO(
    val creditApplication: CreditApplicationResponseDTO?,
    val cardProductsList: List<CreditCardProductDTO>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null application writes only the 0 marker, so nothing else for it lands in the parcel.
        if (creditApplication == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            creditApplication.writeToParcel(dest, flags)
        }

        if (cardProductsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For a present list the stream is marker, size, then each product; for example, two
            // products give 1, 2, product, product.
            dest.writeInt(cardProductsList.size)
            for (card in cardProductsList) {
                card.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditStartApplicationResponseDTO> {
            override fun createFromParcel(parcel: Parcel): CreditStartApplicationResponseDTO {
                // A zero marker skips the application read entirely, keeping the parcel position
                // in line with what was written.
                val creditApplication = if (parcel.readInt() == 0) null else CreditApplicationResponseDTO.CREATOR.createFromParcel(parcel)

                val cardProductsList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<CreditCardProductDTO>().apply {
                        for (i in 0 until size) {
                            add(CreditCardProductDTO.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                return CreditStartApplicationResponseDTO(creditApplication, cardProductsList)
            }

            override fun newArray(size: Int): Array<CreditStartApplicationResponseDTO?> = arrayOfNulls(size)
        }
    }
}
