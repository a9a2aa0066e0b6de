/*
 * Describes one allocation line of an allowance, with Gson mapping three fields from snake_case
 * keys and the rest from their property names. Its equality is field by field, but dollarAmount
 * uses BigDecimal.equals, which is sensitive to scale, unlike AllowanceAllocation. The properties
 * percentAllocation, type and allocationType have defaults when the object is built in Kotlin.
 */
package me.greenlight.platform.core.data.rules

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class AllowanceAllocationItem(
        @SerializedName("spending_rule_id") val ruleId:Int,
        val title:String,
        @SerializedName("spending_rule_amount") val dollarAmount:BigDecimal,
        val percentAllocation:Int = 100,
        val type:String = "allowance",
        @SerializedName("allocation_type") val allocationType: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowanceAllocationItem) return false

        if (ruleId != other.ruleId) return false
        if (title != other.title) return false
        // Scale-sensitive: 1.0 and 1.00 are not equal here, although they compare equal by
        // compareTo.
        if (dollarAmount != other.dollarAmount) return false
        if (percentAllocation != other.percentAllocation) return false
        if (type != other.type) return false
        if (allocationType != other.allocationType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ruleId.hashCode()
        result = 31 * result + title.hashCode()
        // BigDecimal.hashCode includes the scale, which matches the scale-sensitive equals above.
        result = 31 * result + dollarAmount.hashCode()
        result = 31 * result + percentAllocation.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (allocationType?.hashCode() ?: 0)
        return result
    }
}
