/*
 * Gson model for the response to a rule target update, carrying the affected spending rule when
 * present.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class RuleTargetUpdateResponse(
    @SerializedName("rule") val rule: SpendingRule? = null
) {
    companion object {
    }
}
