/*
 * Holds an allowance pay-period schedule, meaning a frequency string, a day number and its
 * allocation items, as mapped by Gson. Two instances are equal only when their allocation lists
 * match element by element and in the same order.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class AllowanceApiDao(
        @SerializedName("pay_period_frequency")  val frequency: String,
        @SerializedName("pay_period_day")  val day: Int,
        @SerializedName("pay_period_allocations")  val allocations: List<AllowanceAllocationItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowanceApiDao) return false

        if (frequency != other.frequency) return false
        if (day != other.day) return false
        // List equality calls AllowanceAllocationItem.equals for each pair, so the order of the
        // items and the scale of each amount both matter.
        if (allocations != other.allocations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = frequency.hashCode()
        result = 31 * result + day
        result = 31 * result + allocations.hashCode()
        return result
    }
}
