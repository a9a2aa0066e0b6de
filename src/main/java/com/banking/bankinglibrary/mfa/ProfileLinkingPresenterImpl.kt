package com.banking.bankinglibrary.mfa

import android.os.Message
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.VerifyOTPResponseModel
import logging.AppLogger

/**
 * Forwards each interactor outcome to the controller, which must be assigned before the first
 * call.
 */
class ProfileLinkingPresenterImpl : ProfileLinkingPresenter {
    lateinit var controller: ProfileLinkingController

    override fun showError(errorResponse: ErrorResponse) {
        controller.showError(errorResponse)
    }

    override fun handleRegularLogin(responseModel: VerifyOTPResponseModel) {
        // The response model is wrapped in a new holder on each call.
        controller.handleRegularLogin(VerifyOTPResponseHolder().apply {
            this.responseModel = responseModel
        })
    }

    override fun handleProfileAuthenticated() {
        AppLogger.logger.log("handleProfileAuthenticatedSuccessfully is called!")
        controller.handleProfileAuthenticated()
    }

    override fun handleFailedAccessToken(msg: Message) {
        AppLogger.logger.log("handleFailedAccessTokenResponse is called! msg= $msg")
        controller.handleFailedAccessToken(msg)
    }

    override fun handleNoLinkedProfiles() {
        AppLogger.logger.log("handleNoLinkedProfiles is called!")
        // Loading is hidden here before the result is reported, so callers of this path do not
        // need to hide it themselves.
        controller.hideLoading()
        controller.handleNoLinkedProfiles()
    }

    override fun showLoading() {
        controller.showLoading()
    }

    override fun handleMultipleAttemptsError() {
        controller.handleMultipleAttemptsError()
    }

    override fun hideLoading() {
        controller.hideLoading()
    }

    override fun handleProfileLinkingWithDisclosures(linkedProfileConsumerKey: String, linkedProfileConsumerSecret: String) {
        AppLogger.logger.log("handleProfileLinkingWithDisclosures is called!")
        controller.handleProfileLinkingWithDisclosures(linkedProfileConsumerKey,linkedProfileConsumerSecret)
    }

    override fun handleSuccessfullyLinkedProfile() {
        AppLogger.logger.log("handleSuccessfullyLinkedProfile is called!")
        controller.handleSuccessfullyLinkedProfile()
    }

    override fun handleFailedProfileLinking(errorResponse: ErrorResponse) {
        AppLogger.logger.log("handleFailedProfileLinking is called! errorResponse= $errorResponse")
        controller.handleFailedProfileLinking(errorResponse)
    }
}
