package com.banking.core.models.request.settings.toggleprofile

/** Body of the profile-switch initiation. */
data class UserProfileSwitchInitiationRequestBody(
    val deviceType: String,
    val additionalInfo: AdditionalInfo,
    val fiid: String?,
    val userName: String
)
