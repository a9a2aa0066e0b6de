package com.banking.bankinglibrary.model.JSON.fiConfiguration

/** FI-wide settings of the pre-login configuration. */
data class FISpecificConfiguration(
    val appRatings: AppRatings = AppRatings(),
    val phone: Phone = Phone(),
    val isOtpMfaEnabled: Boolean = false,
    val mfa: Mfa = Mfa(),
    val userProfile: UserProfile = UserProfile(),
    /** The FI is a demo institution: the family SDK runs against its staging environment. */
    private val greenLightDemoFI: Boolean = false,
) : FIConfiguration {
    fun isGreenLightDemoFI(): Boolean = greenLightDemoFI

    data class AppRatings(val isEnabled: Boolean = false)

    /** The FI's customer service number. */
    data class Phone(val phoneNumber: String? = null)

    /** One-time-code MFA: the terms a user accepts when adding a phone number. */
    data class Mfa(val termsAndConditions: TermsAndConditions = TermsAndConditions()) {
        data class TermsAndConditions(val url: String? = null)
    }

    /** Linking of a retail profile to a business one: the disclosure shown before it, if any. */
    data class UserProfile(val linking: Linking = Linking()) {
        data class Linking(val disclosure: Disclosure = Disclosure())

        data class Disclosure(val isEnabled: Boolean = false, val url: String? = null)
    }
}
