/*
 * Holds a target-reached message and its rule id, mapped from JSON by Gson and passed as a
 * Parcelable. The Creator reads the message and then the rule id, in the same order writeToParcel
 * writes them.
 */
package me.greenlight.platform.core.data.rules

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TargetReachedMessage(
    @SerializedName("message")
    val message: String,
    @SerializedName("rule_id")
    val ruleId: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeInt(ruleId)
    }

    class Creator : Parcelable.Creator<TargetReachedMessage> {
        override fun createFromParcel(parcel: Parcel) = TargetReachedMessage(
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<TargetReachedMessage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TargetReachedMessage> = Creator()
    }
}
