package me.greenlight.platform.core.data.rules

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Response models for rules allowance api.
 *
 * @param totalAmount The amount of allowance that will be allotted each specified pay period
 * @param payPeriodTiming The pay period frequency
 * @param payoutDay The day of the week/month to allot out allowance
 * @param nextPayoutDate The next planned payout date for the allowance
 * @param nextScheduledDate The next planned schedule date for the allowance
 * @param isPaused Whether the allowance is paused
 * @param isAutofundingEnabled A flag for if autofunding is on for the card
 * @param allocations A list of allowance allocations
 * @param payoutType The payout type
 * @param totalToBeEarned The total amount to be earned
 * @param amountEarned The amount to be earned
 * @param isInvestSetupNeeded Whether invest setup is needed
 */
data class AllowanceResponse(
    @field:SerializedName("pay_period_amount") val totalAmount: BigDecimal,
    @field:SerializedName("pay_period_timing") private var payPeriodTiming: AllowanceFrequency?,
    @field:SerializedName("pay_period_day") val payoutDay: Int,
    @field:SerializedName("next_payout_date") val nextPayoutDate: String?,
    @field:SerializedName("next_scheduled_date") val nextScheduledDate: String?,
    @field:SerializedName("paused") val isPaused: Boolean = false,
    @field:SerializedName("autofunding_enabled") val isAutofundingEnabled: Boolean,
    @field:SerializedName("pay_period_allocations") val allocations: List<AllowanceAllocation>,
    @field:SerializedName("payout_type") val payoutType: AllowancePayoutType,
    @field:SerializedName("amount_total_to_be_earned") val totalToBeEarned: BigDecimal,
    @field:SerializedName("amount_to_be_earned") val amountEarned: BigDecimal,
    @field:SerializedName("isInvestSetupNeeded") val isInvestSetupNeeded: Boolean
) : Parcelable {

    /**
     * Non-null view of the nullable timing; what a null name maps to is decided by safeValueOf.
     */
    val frequency: AllowanceFrequency
        get() = AllowanceFrequency.safeValueOf(payPeriodTiming?.name)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in exactly the order createFromParcel reads them, so any change here
     * needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(totalAmount)
            // A 0/1 marker comes before the nullable timing, so the reader only reads a name
            // string when a value was written.
            if (payPeriodTiming == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(payPeriodTiming?.name)
            }
            writeInt(payoutDay)
            writeString(nextPayoutDate)
            writeString(nextScheduledDate)
            // Booleans go as ints; the reader treats any non-zero value as true.
            writeInt(if (isPaused) 1 else 0)
            writeInt(if (isAutofundingEnabled) 1 else 0)
            // The count goes first so the reader knows how many allocations follow; each
            // allocation writes its own fields inline.
            writeInt(allocations.size)
            allocations.forEach {
                it.writeToParcel(dest, flags)
            }
            // Stored by enum name; reading uses valueOf, which throws if the name is not a current
            // constant.
            writeString(payoutType.name)
            writeSerializable(totalToBeEarned)
            writeSerializable(amountEarned)
            writeInt(if (isInvestSetupNeeded) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<AllowanceResponse> {
        override fun createFromParcel(source: Parcel): AllowanceResponse = AllowanceResponse(
            source.readSerializable() as BigDecimal,
            if (source.readInt() == 0) null else AllowanceFrequency.valueOf(source.readString()!!),
            source.readInt(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) true else false,
            if (source.readInt() != 0) true else false,
            mutableListOf<AllowanceAllocation>().apply {
                repeat(source.readInt()) {
                    add(AllowanceAllocation.CREATOR.createFromParcel(source))
                }
            },
            AllowancePayoutType.valueOf(source.readString()!!),
            source.readSerializable() as BigDecimal,
            source.readSerializable() as BigDecimal,
            if (source.readInt() != 0) true else false,
        )

        override fun newArray(size: Int): Array<AllowanceResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowanceResponse> = Creator()
    }
}
