/*
 * Pairs a family plan type with its fee. Gson reads the plan type from either a familyPlan or a
 * name key, and both values are parceled. The plan type is written as its enum constant name and
 * the fee as a serialized BigDecimal.
 */
package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class PricingPlan(
    @SerializedName("familyPlan", alternate = ["name"]) val familyPlan: me.greenlight.platform.core.data.FamilyPlanType,
    val fee: BigDecimal
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // On the reading side valueOf maps this name back to the constant and throws
            // IllegalArgumentException if no constant has that name.
            writeString(familyPlan.name)
            // Serializing keeps the BigDecimal's exact digits and scale, so a fee of 4.99 reads
            // back as 4.99 and is not converted through a double.
            writeSerializable(fee)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingPlan> = Creator()
    }

    class Creator : Parcelable.Creator<PricingPlan> {
        override fun createFromParcel(parcel: Parcel): PricingPlan {
            return PricingPlan(
                me.greenlight.platform.core.data.FamilyPlanType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<PricingPlan?> {
            return arrayOfNulls(size)
        }
    }
}
