package com.banking.nydig.flow.registration.models

/** Whether the user may register for crypto trading, as the registration screen shows it. */
sealed class UserEligibilityResponse {
    object NotInitialized : UserEligibilityResponse()

    object ServerError : UserEligibilityResponse()

    object UserIsEligible : UserEligibilityResponse()

    object UserIsNotEligible : UserEligibilityResponse()
}
