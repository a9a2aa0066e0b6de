/*
 * Carries a child's id, name and profile data as a Parcelable that is written by hand.
 * writeToParcel writes an int, a string and a serializable value, and createFromParcel must read
 * them back in exactly that order. The companion's CREATOR field exposes Creator so Android can
 * rebuild instances.
 */
package me.greenlight.partner.ui.learn

import android.os.Parcel
import android.os.Parcelable
import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class LearnNavigationConfig(
    val childId: Int,
    val childName: String,
    val childProfileData: CardChildProfileData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(childId)
        out.writeString(childName)
        // writeSerializable stores the profile using Java serialization, so CardChildProfileData
        // must be Serializable.
        out.writeSerializable(childProfileData)
    }

    class Creator : Parcelable.Creator<LearnNavigationConfig> {

        override fun createFromParcel(parcel: Parcel): LearnNavigationConfig {
            return LearnNavigationConfig(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as CardChildProfileData
            )
        }

        override fun newArray(size: Int): Array<LearnNavigationConfig?> {
            // Android uses this to size typed arrays, and every slot starts as null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnNavigationConfig> = Creator()
    }
}
