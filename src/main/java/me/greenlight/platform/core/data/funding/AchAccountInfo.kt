/*
 * Holds one bank account that Gson parses from the JSON keys named in the annotations; message has
 * no annotation, so Gson matches it by its property name. The class also travels between Android
 * components as a Parcel. writeToParcel and Creator.createFromParcel must use the same field order
 * and encoding: booleans as 1 or 0 ints, strings through writeString and readString, and
 * createdById behind a presence flag. A new field has to go in at the same position in both
 * methods, or every later value is read shifted.
 */
package me.greenlight.platform.core.data.funding

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import com.google.gson.annotations.SerializedName

data class AchAccountInfo(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "account_number_mask")
    val accountNumberMask: String,
    @SerializedName(value = "routing_number")
    val routingNumber: String,
    @SerializedName(value = "bank")
    val bankName: String,
    @SerializedName(value = "is_canceled")
    val isCanceled: Boolean,
    @SerializedName(value = "is_pending")
    val isPending: Boolean,
    @SerializedName(value = "is_default")
    val isDefault: Boolean,
    @SerializedName(value = "is_overall_default")
    val isOverallDefault: Boolean,
    @SerializedName(value = "is_instant")
    val isInstant: Boolean,
    @SerializedName(value = "upgrade_supported")
    val isUpgradeSupported: Boolean,
    val message: String?,
    @SerializedName(value = "created_by_id")
    val createdById: Int?,
    @SerializedName(value = "login_required")
    val loginRequired: Boolean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AchAccountInfo> = Creator()
    }

    class Creator : Parcelable.Creator<AchAccountInfo> {
        override fun createFromParcel(parcel: Parcel): AchAccountInfo {
            // Reads values in the order writeToParcel wrote them, and any nonzero int becomes
            // true. The three non-null strings are asserted with !!, so a parcel holding null in
            // one of those slots throws. For createdById, a leading 0 gives null, while 1 followed
            // by 42 gives 42.
            return AchAccountInfo(
                id = parcel.readInt(),
                accountNumberMask = parcel.readString()!!,
                routingNumber = parcel.readString()!!,
                bankName = parcel.readString()!!,
                isCanceled = parcel.readInt() != 0,
                isPending = parcel.readInt() != 0,
                isDefault = parcel.readInt() != 0,
                isOverallDefault = parcel.readInt() != 0,
                isInstant = parcel.readInt() != 0,
                isUpgradeSupported = parcel.readInt() != 0,
                message = parcel.readString(),
                createdById = if (parcel.readInt() == 0) null else parcel.readInt(),
                loginRequired = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AchAccountInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(accountNumberMask)
        out.writeString(routingNumber)
        out.writeString(bankName)
        out.writeInt(if (isCanceled) 1 else 0)
        out.writeInt(if (isPending) 1 else 0)
        out.writeInt(if (isDefault) 1 else 0)
        out.writeInt(if (isOverallDefault) 1 else 0)
        out.writeInt(if (isInstant) 1 else 0)
        out.writeInt(if (isUpgradeSupported) 1 else 0)
        // writeString accepts null, so a null message comes back as null from readString.
        out.writeString(message)
        // A single 0 marks a null id; otherwise a 1 is followed by the value
        if (createdById == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(createdById)
        }
        out.writeInt(if(loginRequired) 1 else 0)
    }
}
