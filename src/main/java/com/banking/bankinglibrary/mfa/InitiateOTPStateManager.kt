/*
 * Holds the OTP-initiation screen state as three LiveData streams: a loading flag, an error and a
 * response. The InitiateOTPController callbacks update them with postValue, and observers read
 * them through the getters. Each stream is created lazily on first use and starts from a private
 * field that is null.
 */
package com.banking.bankinglibrary.mfa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.core.models.response.ErrorResponse

class InitiateOTPStateManager : ViewModel(),
    InitiateOTPController {

    private var loading: Boolean? = null
    private var initiateOTPViewModel: InitiateOTPResponseHolder? = null
    private var errorResponse: ErrorResponse? = null
    var listener: InitiateOTPCallback? = null

    /**
     * Uses the same error stream as showError, so calling this is the same as showError(null).
     */
    fun clearError() {
        getCurrentErrorResponse().postValue(null)
    }
    private val _currentInitiateOTPViewModel: MutableLiveData<InitiateOTPResponseHolder> by lazy {
        MutableLiveData(initiateOTPViewModel)
    }

    private val _currentLoadingState: MutableLiveData<Boolean> by lazy {
        MutableLiveData(loading)
    }

    private val _currentErrorResponse: MutableLiveData<ErrorResponse?> by lazy {
        MutableLiveData(errorResponse)
    }

    override fun showError(errorResponse: ErrorResponse?) {
        getCurrentErrorResponse().postValue(errorResponse)
    }

    override fun showLoading() {
        getCurrentLoadingState().postValue(true)
    }

    override fun hideLoading() {
        getCurrentLoadingState().postValue(false)
    }

    override fun showInitiateOTPResponse(initiateOTPViewModel: InitiateOTPResponseHolder?) {
        this.getCurrentInitiateOTPViewModel().postValue(initiateOTPViewModel)
    }

    /**
     * A null value counts as not loading. postValue delivers on the main thread later, so right
     * after showLoading this can still return false.
     */
    fun isLoading(): Boolean {
        return (getCurrentLoadingState()).value == true
    }

    fun getCurrentLoadingState(): MutableLiveData<Boolean> {
        return _currentLoadingState
    }

    fun getCurrentErrorResponse(): MutableLiveData<ErrorResponse?> {
        return _currentErrorResponse
    }

    fun getCurrentInitiateOTPViewModel(): MutableLiveData<InitiateOTPResponseHolder> {
        return _currentInitiateOTPViewModel
    }
}
