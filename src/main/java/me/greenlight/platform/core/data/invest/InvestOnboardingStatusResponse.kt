package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every flag defaults to false, so an empty status reads as incomplete.
 */
class InvestOnboardingStatusResponse(
    @c_2("riskProfile") val isRiskProfileCompleted: Boolean = false,
    @c_2("complianceStatus") val isComplianceStatusCompleted: Boolean = false,
    @c_2("termsAccepted") val isTermsAndConditionsAccepted: Boolean = false,
    @c_2("termsVersion") val termsVersion: Double? = null
) {
    companion object
}
