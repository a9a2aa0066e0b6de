/*
 * Forwards each call straight to the controller, wrapping the response model in a holder first.
 */
package com.banking.bankinglibrary.mfa

import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.InitiateOTPResponseModel

internal class InitiateOTPPresenterImpl : InitiateOTPPresenter {
    /**
     * The binder sets this to the state manager; it must be assigned before any call arrives.
     */
    lateinit var controller: InitiateOTPController

    override fun showError(errorResponse: ErrorResponse) {
        controller.showError(errorResponse)
    }

    override fun showInitiateOTPResponse(responseModel: InitiateOTPResponseModel) {
        // A new holder is built for each response, so every one passed on is a distinct object.
        val response = InitiateOTPResponseHolder()
        response.responseModel = responseModel
        controller.showInitiateOTPResponse(response)
    }

    override fun showLoading() {
        controller.showLoading()
    }

    override fun hideLoading() {
        controller.hideLoading()
    }
}
