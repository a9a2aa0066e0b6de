/*
 * Outcomes of profile linking that VerifyOTPStateManager posts to linkProfileRequestResult. Only
 * the failure and disclosure cases carry data: an error response, or a consumer key and secret.
 */
package com.banking.bankinglibrary.mfa

import com.banking.core.models.response.ErrorResponse

sealed class ProfileLinkingState {
    data object ProfileAuthenticatedSuccessFully : ProfileLinkingState()
    data object NoProfilesLinked : ProfileLinkingState()
    data object ProfileLinked : ProfileLinkingState()
    data class ProfileLinkingFailed(val errorResponse: ErrorResponse) : ProfileLinkingState()
    data class ProfileLinkingWithDisclosure(
        val linkedProfileConsumerKey: String,
        val linkedProfileConsumerSecret: String,
    ) : ProfileLinkingState()
}
