/*
 * Callbacks the interactor uses to report loading state, errors and each outcome of OTP
 * verification and profile linking; implementations decide how each one is shown.
 */
package com.banking.bankinglibrary.mfa

import android.os.Message
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.VerifyOTPResponseModel

interface ProfileLinkingPresenter {
    fun showError(errorResponse: ErrorResponse)

    fun handleRegularLogin(responseModel: VerifyOTPResponseModel)

    fun handleProfileAuthenticated()

    fun handleFailedAccessToken(msg: Message)

    fun handleNoLinkedProfiles()

    fun showLoading()

    fun handleMultipleAttemptsError()

    fun hideLoading()

    /**
     * Receives the linked profile's consumer key and secret when disclosures must be shown before
     * linking goes on.
     */
    fun handleProfileLinkingWithDisclosures(
        linkedProfileConsumerKey: String,
        linkedProfileConsumerSecret: String,
    )

    fun handleSuccessfullyLinkedProfile()

    fun handleFailedProfileLinking(errorResponse: ErrorResponse)
}
