/*
 * Top-level checks derive onboarding state from the status flags and are exposed to Java as
 * InvestOnboardingStatusResponseKt.
 */
@file:JvmName("InvestOnboardingStatusResponseKt")

package me.greenlight.platform.core.data.invest

fun InvestOnboardingStatusResponse.hasCompletedInvestOnboarding(): Boolean {
    return isComplianceStatusCompleted && isRiskProfileCompleted && isTermsAndConditionsAccepted
}

/**
 * One finished flag makes this false, and terms acceptance plays no part.
 */
fun InvestOnboardingStatusResponse.hasNotCompletedRiskAndCompliance(): Boolean {
    return !isRiskProfileCompleted && !isComplianceStatusCompleted
}
