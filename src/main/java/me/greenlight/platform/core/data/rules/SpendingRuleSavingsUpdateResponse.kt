/*
 * Gson-mapped reply to a savings update, carrying the updated spending rule or null.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class SpendingRuleSavingsUpdateResponse(
    @SerializedName("rule")
    val rule: SpendingRule? = null
)
