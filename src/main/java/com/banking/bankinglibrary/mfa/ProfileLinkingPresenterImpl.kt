/*
 * Forwards each presenter callback to a ProfileLinkingController, mostly one call each, adding log
 * lines on the linking and error paths. The controller is lateinit, so it must be assigned before
 * the interactor reports anything. Two methods do more than forward: handleRegularLogin wraps the
 * OTP response in a VerifyOTPResponseHolder, and handleNoLinkedProfiles hides loading itself
 * before notifying the controller.
 */
package com.banking.bankinglibrary.mfa

import android.os.Message
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.VerifyOTPResponseModel
import logging.AppLogger

class ProfileLinkingPresenterImpl : ProfileLinkingPresenter {
    lateinit var controller: ProfileLinkingController

    override fun showError(errorResponse: ErrorResponse) {
        controller.showError(errorResponse)
    }

    override fun handleRegularLogin(responseModel: VerifyOTPResponseModel) {
        // The controller receives the response inside a holder whose model is filled in with apply
        // before it is handed over.
        controller.showVerifyOTPResponse(VerifyOTPResponseHolder().apply {
            this.responseModel = responseModel
        })
    }

    override fun handleProfileAuthenticated() {
        AppLogger.logger.log("handleProfileAuthenticatedSuccessfully is called!")
        controller.onProfileAuthenticatedSuccessfully()
    }

    override fun handleFailedAccessToken(msg: Message) {
        AppLogger.logger.log("handleFailedAccessTokenResponse is called! msg= $msg")
        controller.onFailedAccessTokenResponse(msg)
    }

    override fun handleNoLinkedProfiles() {
        AppLogger.logger.log("handleNoLinkedProfiles is called!")
        // Loading is hidden here, so interactor paths that end in handleNoLinkedProfiles without
        // calling hideLoading still clear the loader.
        controller.hideLoading()
        controller.onNoLinkedProfiles()
    }

    override fun showLoading() {
        controller.showLoading()
    }

    override fun handleMultipleAttemptsError() {
        controller.onUserLocked()
    }

    override fun hideLoading() {
        controller.hideLoading()
    }

    override fun handleProfileLinkingWithDisclosures(linkedProfileConsumerKey: String, linkedProfileConsumerSecret: String) {
        AppLogger.logger.log("handleProfileLinkingWithDisclosures is called!")
        controller.onProfileLinkingWithDisclosures(linkedProfileConsumerKey,linkedProfileConsumerSecret)
    }

    override fun handleSuccessfullyLinkedProfile() {
        AppLogger.logger.log("handleSuccessfullyLinkedProfile is called!")
        controller.onSuccessfullyLinkedProfile()
    }

    override fun handleFailedProfileLinking(errorResponse: ErrorResponse) {
        AppLogger.logger.log("handleFailedProfileLinking is called! errorResponse= $errorResponse")
        controller.onProfileLinkingFailed(errorResponse)
    }
}
