/*
 * Holds an allowance schedule that Gson fills from snake_case JSON keys, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order, so any change to one must be
 * mirrored in the other. Nullable numbers and booleans get a presence flag. Strings and the amount
 * rely on the Parcel's own null handling. The allocation list is nested by calling each element's
 * own parceling.
 */
package me.greenlight.platform.core.data.rules

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class AllowancesResponse(
    @field:SerializedName("pay_period_amount")
    val payPeriodAmount: BigDecimal?,

    @field:SerializedName("pay_period_timing")
    val payPeriodFrequency: String?,

    @field:SerializedName("pay_period_day")
    val payPeriodDay: Int?,

    @field:SerializedName("next_payout_date")
    val nextPayoutDate: String?,

    @field:SerializedName("next_scheduled_date")
    val nextScheduledDate: String?,

    @field:SerializedName("paused")
    val paused: Boolean?,

    @field:SerializedName("autofunding_enabled")
    val autofundingEnabled: Boolean?,

    @field:SerializedName("pay_period_allocations")
    val payPeriodAllocations: List<AllowanceAllocation>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowancesResponse> = Creator()
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The BigDecimal goes through Java serialization, which also carries null, so it needs
            // no presence flag.
            writeSerializable(payPeriodAmount)
            writeString(payPeriodFrequency)
            // For example, a null day writes a single 0, while day 15 writes 1 followed by 15.
            if (payPeriodDay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(payPeriodDay)
            }
            writeString(nextPayoutDate)
            writeString(nextScheduledDate)
            if (paused == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean itself is stored as an int. For example, paused=false writes 1 as
                // the presence flag and then 0.
                writeInt(if (paused) 1 else 0)
            }
            if (autofundingEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (autofundingEnabled) 1 else 0)
            }
            if (payPeriodAllocations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written before the elements so the reader knows how many allocations
                // to read back.
                writeInt(payPeriodAllocations.size)
                for (allocation in payPeriodAllocations) {
                    allocation.writeToParcel(out, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<AllowancesResponse> {
        /**
         * Each read consumes values in exactly the order writeToParcel produced them. For nullable
         * fields, the first readInt is the presence flag and the second is the value.
         */
        override fun createFromParcel(parcel: Parcel) = AllowancesResponse(
            payPeriodAmount = parcel.readSerializable() as BigDecimal?,
            payPeriodFrequency = parcel.readString(),
            payPeriodDay = if (parcel.readInt() == 0) null else parcel.readInt(),
            nextPayoutDate = parcel.readString(),
            nextScheduledDate = parcel.readString(),
            paused = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            autofundingEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            payPeriodAllocations = if (parcel.readInt() == 0) {
                null
            } else {
                // The list is presized to the written count. Each element is rebuilt by
                // AllowanceAllocation.CREATOR from the same parcel position.
                val size = parcel.readInt()
                val list = ArrayList<AllowanceAllocation>(size)
                repeat(size) {
                    list.add(AllowanceAllocation.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        /**
         * Returns an array of nulls of the requested size, which the Parcelable contract uses for
         * typed arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<AllowancesResponse>(size)
    }
}
