/*
 * Represents a savings goal whose balances are kept as strings beside an integer progress value,
 * and parcels it field by field in declaration order. Parcel has no boolean write here, so each
 * flag is stored as an Int of 1 or 0 and read back as true for any non-zero value.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import android.os.Parcel
import android.os.Parcelable

data class SavingsGoal(
    val id: String,
    val title: String,
    val targetBalance: String,
    val balance: String,
    val progress: Int,
    val isPublic: Boolean,
    val socialProfileId: String,
    val isSocialProfileEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(targetBalance)
            writeString(balance)
            writeInt(progress)
            writeInt(if (isPublic) 1 else 0)
            writeString(socialProfileId)
            writeInt(if (isSocialProfileEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SavingsGoal> {
        override fun createFromParcel(parcel: Parcel): SavingsGoal {
            // Every read must mirror writeToParcel's order. All five strings are asserted
            // non-null, so a null written for any of them fails here.
            return SavingsGoal(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SavingsGoal?> {
            return arrayOfNulls(size)
        }
    }
}
