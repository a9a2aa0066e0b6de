/*
 * Holds the profiles linked after a business-customer update, nested the same way as
 * UserProfileRequestBody.
 */
package com.banking.core.models.response.settings.toggleprofile

/** Reply of the business-customer update: the profiles now linked. */
class UserProfileResponseModel(
    val linkedUserProfiles: LinkedUserProfiles? = null
) {
    /**
     * Wrapper object; its list defaults to empty when it is built without one.
     */
    class LinkedUserProfiles(
        val linkedUserProfile: List<LinkedUserProfile> = emptyList()
    )

    class LinkedUserProfile(
        val id: String? = null,
        val displayName: String? = null,
        val customerType: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val loginId: String? = null,
        val companyId: String? = null,
        val companyName: String? = null
    )
}
