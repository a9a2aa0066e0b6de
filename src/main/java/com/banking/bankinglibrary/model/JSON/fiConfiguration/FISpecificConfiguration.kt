package com.banking.bankinglibrary.model.JSON.fiConfiguration

/** FI-wide settings of the pre-login configuration. */
data class FISpecificConfiguration(
    val appRatings: AppRatings = AppRatings(),
    val phone: Phone = Phone(),
    val isOtpMfaEnabled: Boolean = false,
) : FIConfiguration {
    data class AppRatings(val isEnabled: Boolean = false)

    /** The FI's customer service number. */
    data class Phone(val phoneNumber: String? = null)
}
