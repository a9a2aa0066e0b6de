package com.banking.bankinglibrary.mfa

import android.os.Message
import com.banking.core.models.response.ErrorResponse

/**
 * UI-facing sink of the OTP verification and profile-linking steps
 * (ProfileLinkingPresenterImpl forwards to it; VerifyOTPStateManager turns it into LiveData).
 */
interface ProfileLinkingController {
    fun showLoading()

    fun hideLoading()

    fun showError(errorResponse: ErrorResponse)

    fun showVerifyOTPResponse(verifyOTPViewModel: VerifyOTPResponseHolder)

    fun onUserLocked()

    fun onProfileAuthenticatedSuccessfully()

    fun onFailedAccessTokenResponse(msg: Message)

    fun onNoLinkedProfiles()

    fun onProfileLinkingWithDisclosures(
        linkedProfileConsumerKey: String,
        linkedProfileConsumerSecret: String,
    )

    fun onSuccessfullyLinkedProfile()

    fun onProfileLinkingFailed(errorResponse: ErrorResponse)
}
