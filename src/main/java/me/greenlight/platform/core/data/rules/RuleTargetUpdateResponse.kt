package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * rule is null when the payload has no "rule" key; callers check before use.
 */
data class RuleTargetUpdateResponse(
    @c_2("rule") val rule: SpendingRule? = null
) {
    /**
     * The companion is empty but lets extensions be called on the type name itself.
     */
    companion object {
    }
}
