package com.banking.core.models.request.settings.toggleprofile

/** Body of the nonce authentication that completes a profile switch. */
data class UserProfileSwitchAuthenticationsRequestBody(
    val additionalInfo: AdditionalInfo,
    val targetDeviceId: String,
    val fiid: String,
    val oneTimePasscode: String,
    val deviceType: String,
    val userName: String
)
