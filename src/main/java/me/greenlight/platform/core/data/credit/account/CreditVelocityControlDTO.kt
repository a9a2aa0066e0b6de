/*
 * Holds spending-control figures that Gson reads from JSON, and lets Android pass them between
 * components in a Parcel. writeToParcel and CREATOR.createFromParcel must match field for field.
 * Token is written first, then each nullable number or flag with an int presence marker before it
 * (0 for null, 1 for present), then monthName.
 */
package me.greenlight.platform.core.data.credit.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditVelocityControlDTO(
    @SerializedName("token")
    val token: String?,
    @SerializedName("balance")
    val balance: Double?,
    @SerializedName("spendLimit")
    val spendLimit: Double?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("monthName")
    val monthName: String?,
) : Parcelable {

    /**
     * Returns 0 because none of the written fields are special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        // A null balance writes only the marker 0 and no double, so the reader must check the
        // marker before calling readDouble.
        if (balance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(balance)
        }
        if (spendLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(spendLimit)
        }
        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present flag is stored as a second int: active = false writes 1, then 0, and
            // active = true writes 1, then 1.
            out.writeInt(if (active) 1 else 0)
        }
        out.writeString(monthName)
    }

    companion object CREATOR : Parcelable.Creator<CreditVelocityControlDTO> {
        /**
         * Reads in exactly the order writeToParcel wrote. If one side is reordered, every later
         * field is read from the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): CreditVelocityControlDTO {
            return CreditVelocityControlDTO(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CreditVelocityControlDTO?> {
            return arrayOfNulls(size)
        }
    }
}
