package com.banking.core.models.response.settings.toggleprofile

/** Reply of the profile-switch initiation: the passcode and user name to authenticate with. */
class UserProfileSwitchInitiationResponseModel(
    val oneTimePasscode: String,
    val userName: String
)
