/*
 * Contract the interactor reports to; its arguments are non-null, and the response arrives as the
 * raw model before wrapping.
 */
package com.banking.bankinglibrary.mfa

import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.InitiateOTPResponseModel

internal interface InitiateOTPPresenter {
    fun showError(errorResponse: ErrorResponse)
    fun showInitiateOTPResponse(responseModel: InitiateOTPResponseModel)
    fun showLoading()
    fun hideLoading()
}
