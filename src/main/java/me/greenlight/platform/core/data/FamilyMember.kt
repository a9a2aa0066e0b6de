/*
 * Family member model that Android passes between components through a hand-written Parcel format.
 * writeToParcel and createFromParcel must handle the same fields in the same order. Each of the
 * nullable id and role is preceded by an int marker.
 */
package me.greenlight.platform.core.data

import android.os.Parcel
import android.os.Parcelable
import me.greenlight.platform.core.data.user.Role

data class FamilyMember(
    val id: Int?,
    val role: Role?,
    val phoneNumber: String?,
    val firstName: String,
    val lastName: String,
    val imageUrl: String?,
    @Transient val isChecked: Boolean = false,
    val parentalUnitName: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a null id, or 1 followed by the value, so a null id takes one int and id 42
        // takes two.
        id.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        role.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Role travels by enum name and is restored with valueOf, so renaming a Role
                // constant breaks parcels written before the rename.
                dest.writeString(it.name)
            }
        }
        dest.writeString(phoneNumber)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(imageUrl)
        // isChecked is marked Transient for JSON but is still carried through the parcel as 0 or
        // 1.
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeString(parentalUnitName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FamilyMember> {
        override fun createFromParcel(parcel: Parcel): FamilyMember {
            // Arguments are evaluated in order, so each marker is read just before the value it
            // guards; any change in writeToParcel must be mirrored here.
            return FamilyMember(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                role = if (parcel.readInt() == 0) null else Role.valueOf(parcel.readString() as String),
                phoneNumber = parcel.readString(),
                firstName = parcel.readString() as String,
                lastName = parcel.readString() as String,
                imageUrl = parcel.readString(),
                isChecked = parcel.readInt() != 0,
                parentalUnitName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FamilyMember?> {
            return arrayOfNulls(size)
        }
    }
}
