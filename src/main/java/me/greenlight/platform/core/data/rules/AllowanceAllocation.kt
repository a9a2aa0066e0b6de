/*
 * Defines a spending-rule allocation that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. The secondary constructor reads fields back in the same
 * order that writeToParcel writes them, and CREATOR uses that constructor to rebuild instances.
 * Equality and hashing treat BigDecimal values by numeric value rather than by scale, so 5.0 and
 * 5.00 count as the same amount.
 */
package me.greenlight.platform.core.data.rules

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.SerializedName

data class AllowanceAllocation(
    @SerializedName("spending_rule_id") val id: Int,
    @SerializedName("spending_rule_title") val title: String,
    @SerializedName("spending_rule_amount") val amount: BigDecimal,
    @SerializedName("spending_rule_last_processed_date") val lastProcessedDate: Date?,
    @SerializedName("spending_rule_percentage") val percentage: BigDecimal?,
    @SerializedName("allocation_type") val allocationType: String?

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; a null title fails on !!, and a
     * null amount fails on the non-null cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString()
    )

     /**
      * The order of these writes is a contract with the Parcel constructor above: reordering one
      * side without the other would put values into the wrong fields.
      */
     override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeSerializable(amount)
        parcel.writeSerializable(lastProcessedDate)
        parcel.writeSerializable(percentage)
        parcel.writeString(allocationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike the generated data-class equals, this accepts numerically equal decimals with
     * different scales.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AllowanceAllocation) return false
        // Amounts and percentages are compared by value, ignoring scale; a missing percentage only matches another missing one
        return id == other.id &&
                title == other.title &&
                amount.compareTo(other.amount) == 0 &&
                lastProcessedDate == other.lastProcessedDate &&
                (if (percentage == null || other.percentage == null) percentage == other.percentage
                else percentage.compareTo(other.percentage) == 0) &&
                allocationType == other.allocationType
    }

    /**
     * Keeps the hash consistent with equals by hashing decimals in a scale-free form.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        // Example: 5.0 and 5.00 both strip to 5 and hash alike; any zero maps straight to 0, so
        // every scale of zero gives the same hash.
        result = 31 * result + (if (amount.signum() == 0) 0 else amount.stripTrailingZeros().hashCode())
        result = 31 * result + (lastProcessedDate?.hashCode() ?: 0)
        // Same scale-free rule as amount, while a null percentage contributes 0.
        result = 31 * result + (percentage?.let { if (it.signum() == 0) 0 else it.stripTrailingZeros().hashCode() } ?: 0)
        result = 31 * result + (allocationType?.hashCode() ?: 0)
        return result
    }

    /**
     * Android looks up this static CREATOR to unparcel instances; newArray only allocates an empty
     * array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<AllowanceAllocation> {
        override fun createFromParcel(parcel: Parcel): AllowanceAllocation {
            return AllowanceAllocation(parcel)
        }

        override fun newArray(size: Int): Array<AllowanceAllocation?> {
            return arrayOfNulls(size)
        }
    }
}
