/*
 * Describes the family's current pricing plan, an optional pending plan and the dates tied to
 * them. Gson reads it from JSON, and it is also Parcelable. Plan types are parcelled by enum name,
 * and dates are parcelled through Java serialization. The parcel constructor reads fields in the
 * exact order writeToParcel writes them, so any change to one side must be mirrored on the other.
 */
package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import me.greenlight.platform.core.data.FamilyPlanType
import com.google.gson.annotations.SerializedName

data class CurrentFamilyPricingPlanResponse(
    @SerializedName("current")
    val currentPricingPlan: FamilyPlanType,
    @SerializedName("pending")
    val pendingPricingPlan: FamilyPlanType?,
    val effectiveAt: Date,
    val pendingPlanChangeProcessingDate: Date?,
    val nextBillingDate: Date,
    val mobileProtectionStartDate: Date?

) : Parcelable {
    /**
     * valueOf throws if the stored name matches no FamilyPlanType constant.
     */
    constructor(source: Parcel) : this(
        FamilyPlanType.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else FamilyPlanType.valueOf(source.readString()!!),
        source.readSerializable() as Date,
        source.readSerializable() as Date?,
        source.readSerializable() as Date,
        source.readSerializable() as Date?
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(currentPricingPlan.name)
        // The pending plan's name is written only when a plan is present, with a 0 or 1 flag
        // marking which case applies.
        if (pendingPricingPlan == null)
            writeInt(0)
        else {
            writeInt(1)
            writeString(pendingPricingPlan.name)

        }
        writeSerializable(effectiveAt)
        writeSerializable(pendingPlanChangeProcessingDate)
        writeSerializable(nextBillingDate)
        writeSerializable(mobileProtectionStartDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentFamilyPricingPlanResponse> =
            object : Parcelable.Creator<CurrentFamilyPricingPlanResponse> {
                override fun createFromParcel(source: Parcel): CurrentFamilyPricingPlanResponse =
                    CurrentFamilyPricingPlanResponse(source)

                override fun newArray(size: Int): Array<CurrentFamilyPricingPlanResponse?> =
                    arrayOfNulls(size)

            }
    }
}
