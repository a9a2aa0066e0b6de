package com.banking.core.models.response.settings.toggleprofile

import com.banking.core.models.request.settings.toggleprofile.AdditionalInfo

/** Reply of the profile-switch authentication; additionalInfo carries lastLoginDate. */
class UserProfileSwitchAuthenticationsResponseModel(
    val additionalInfo: AdditionalInfo
)
