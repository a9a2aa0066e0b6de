/*
 * Holds one autofunding history record parsed by Gson, and parcels it for passing between Android
 * components. writeToParcel and Creator.createFromParcel must keep the same field order. The
 * amount and both dates go through Java serialization rather than a presence flag.
 */
package me.greenlight.platform.core.data.rules

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.SerializedName

data class AutoFundingHistory(
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("rule_id")
    val ruleId: Int,

    @field:SerializedName("autofunding_amount")
    val autoFundingAmount: BigDecimal?,

    @field:SerializedName("autofunding_type")
    val autoFundingType: String?,

    @field:SerializedName("autofunding_frequency")
    val autoFundingFrequency: String?,

    @field:SerializedName("created_at")
    val createdAt: Date,

    @field:SerializedName("updated_at")
    val updatedAt: Date?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoFundingHistory> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // id and ruleId are non-null Ints, so they are written bare with no presence flag.
            writeInt(id)
            writeInt(ruleId)
            writeSerializable(autoFundingAmount)
            writeString(autoFundingType)
            writeString(autoFundingFrequency)
            // createdAt is read back with a cast to non-null Date, while updatedAt is cast to
            // Date? because it may be absent.
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
        }
    }

    class Creator : Parcelable.Creator<AutoFundingHistory> {
        /**
         * The reads mirror writeToParcel one for one. Reordering a line here without the same
         * change there would misassign fields.
         */
        override fun createFromParcel(parcel: Parcel) = AutoFundingHistory(
            id = parcel.readInt(),
            ruleId = parcel.readInt(),
            autoFundingAmount = parcel.readSerializable() as BigDecimal?,
            autoFundingType = parcel.readString(),
            autoFundingFrequency = parcel.readString(),
            createdAt = parcel.readSerializable() as Date,
            updatedAt = parcel.readSerializable() as Date?
        )

        override fun newArray(size: Int) = arrayOfNulls<AutoFundingHistory>(size)
    }
}
