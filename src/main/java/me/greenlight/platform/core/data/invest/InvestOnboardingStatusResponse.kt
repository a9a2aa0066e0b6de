/*
 * Holds invest onboarding progress as three completion flags plus a terms version, which Gson maps
 * from the JSON keys named in the annotations.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

class InvestOnboardingStatusResponse(
    @SerializedName("riskProfile") val isRiskProfileCompleted: Boolean = false,
    @SerializedName("complianceStatus") val isComplianceStatusCompleted: Boolean = false,
    @SerializedName("termsAccepted") val isTermsAndConditionsAccepted: Boolean = false,
    @SerializedName("termsVersion") val termsVersion: Double? = null
) {
    companion object
}
