package com.banking.core.models.request.settings.toggleprofile

/** Body of the business-customer update that links the given profiles. */
data class UserProfileRequestBody(
    val linkedUserProfiles: LinkedUserProfiles
) {
    data class LinkedUserProfile(
        val fiCustomerId: String?
    )

    data class LinkedUserProfiles(
        val linkedUserProfile: List<LinkedUserProfile>
    )
}
