/*
 * Carries one comment on a spending rule, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order, with each nullable Int preceded by a presence flag.
 */
package me.greenlight.platform.core.data.rules

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import com.google.gson.annotations.SerializedName

data class SpendingRuleComment(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("rule_id")
        val ruleId: Int?,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("comment_image_uid")
        val commentImageUid: String?,
        @SerializedName("created_at")
        val createdAt: Date?,
        @SerializedName("updated_at")
        val updatedAt: Date?,
        @SerializedName("commentor_id")
        val commentorId: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a flag, 0 for null, or 1 then the value; ruleId 7 writes 1
        // then 7.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (ruleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ruleId)
        }
        dest.writeString(comment)
        dest.writeString(commentImageUid)
        // Dates go through Java serialization, which can hold null, so they need no flag.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        if (commentorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentorId)
        }
    }

    class Creator : Parcelable.Creator<SpendingRuleComment> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read just before its value,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) = SpendingRuleComment(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<SpendingRuleComment?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SpendingRuleComment> = Creator()
    }
}
