/*
 * Parcelable tab entry holding an id and a name; writeToParcel writes the int and then the string,
 * and Creator reads them back in that same order.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Parcel
import android.os.Parcelable
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class ChildrenTab(
    val id: Int,
    val name: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<ChildrenTab> {
        /**
         * readString()!! throws if the name reads back null.
         */
        override fun createFromParcel(parcel: Parcel): ChildrenTab {
            return ChildrenTab(
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ChildrenTab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildrenTab> = Creator()
    }
}
