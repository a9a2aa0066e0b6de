/*
 * Full statement detail, parcelled by hand so it can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order: five strings,
 * then ten doubles. A Parcel is read by position and keeps no field names, so adding or reordering
 * a property means changing both methods together, or values land in the wrong fields.
 */
package me.greenlight.platform.core.data.statement

import android.os.Parcel
import android.os.Parcelable

data class StatementDocument(
    val token: String,
    val pdfUrl: String,
    val paymentDueDate: String,
    val openingDate: String,
    val closingDate: String,
    val creditLimit: Double,
    val availableCredit: Double,
    val previousBalance: Double,
    val balance: Double,
    val payments: Double,
    val credits: Double,
    val purchases: Double,
    val feesCharged: Double,
    val interestCharged: Double,
    val minimumPaymentDue: Double
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract that createFromParcel reads back: token goes first and
     * minimumPaymentDue last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(pdfUrl)
        out.writeString(paymentDueDate)
        out.writeString(openingDate)
        out.writeString(closingDate)
        out.writeDouble(creditLimit)
        out.writeDouble(availableCredit)
        out.writeDouble(previousBalance)
        out.writeDouble(balance)
        out.writeDouble(payments)
        out.writeDouble(credits)
        out.writeDouble(purchases)
        out.writeDouble(feesCharged)
        out.writeDouble(interestCharged)
        out.writeDouble(minimumPaymentDue)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StatementDocument> =
            object : Parcelable.Creator<StatementDocument> {
                // The !! reads depend on writeToParcel writing only non-null strings, which the
                // non-null properties ensure.
                override fun createFromParcel(parcel: Parcel): StatementDocument {
                    return StatementDocument(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }

                // The array starts with null slots, which are filled as elements are read.
                override fun newArray(size: Int): Array<StatementDocument?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
