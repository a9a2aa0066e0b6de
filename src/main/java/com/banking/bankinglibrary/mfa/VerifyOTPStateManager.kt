/*
 * Holds OTP verification and profile-linking state, turning each ProfileLinkingController callback
 * into a LiveData update that the screen observes. Loading, result and error each have their own
 * stream, and so do the account lock, access-token failure and linking outcomes. Most updates use
 * postValue, so a callback may run on any thread; the value reaches the main thread later, and
 * several quick posts collapse into the last one.
 */
package com.banking.bankinglibrary.mfa

import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.core.models.response.ErrorResponse
import logging.Logger

class VerifyOTPStateManager : ViewModel(), ProfileLinkingController {
    var navigator: AuthHeaderListener? = null
    /**
     * These plain fields only seed the lazy LiveData below. Once a stream has first been read,
     * changing its field no longer affects it.
     */
    var loading: Boolean? = null
    var verifyOTPViewModel: VerifyOTPResponseHolder? = null
    var errorResponse: ErrorResponse? = null

    val currentLoadingState: MutableLiveData<Boolean?> by lazy {
        MutableLiveData<Boolean?>(loading)
    }

    val currentVerifyOTPViewModel: MutableLiveData<VerifyOTPResponseHolder?> by lazy {
        MutableLiveData<VerifyOTPResponseHolder?>(verifyOTPViewModel)
    }

    val currentErrorResponse: MutableLiveData<ErrorResponse?> by lazy {
        MutableLiveData<ErrorResponse?>(errorResponse)
    }

    val accessTokenFailure: MutableLiveData<Message> by lazy { MutableLiveData<Message>() }
    val linkProfileRequestResult: MutableLiveData<ProfileLinkingState> by lazy { MutableLiveData<ProfileLinkingState>() }
    /**
     * Only true is ever posted here, and nothing in this class resets it.
     */
    val handleUserLockedFlow: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Returns true only for an exact true; null and false both give false. Right after showLoading
     * it may still read the old value, because the post has not landed yet.
     */
    fun isLoading(): Boolean {
        return currentLoadingState.value == true
    }

    override fun showLoading() {
        currentLoadingState.postValue(true)
    }

    override fun hideLoading() {
        currentLoadingState.postValue(false)
    }

    override fun showError(errorResponse: ErrorResponse) {
        currentErrorResponse.postValue(errorResponse)
    }

    /**
     * Posts null so that observers see the error as cleared, instead of getting the previous error
     * again.
     */
    fun clearError() {
        currentErrorResponse.postValue(null)
    }

    override fun showVerifyOTPResponse(verifyOTPViewModel: VerifyOTPResponseHolder) {
        currentVerifyOTPViewModel.postValue(verifyOTPViewModel)
    }

    override fun onUserLocked() {
        handleUserLockedFlow.postValue(true)
    }

    override fun onProfileAuthenticatedSuccessfully() {
        Logger.d("handleProfileAuthenticatedSuccessfully is called!")
        linkProfileRequestResult.postValue(ProfileLinkingState.ProfileAuthenticatedSuccessFully)
    }

    override fun onFailedAccessTokenResponse(msg: Message) {
        Logger.d("handleFailedAccessTokenResponse is called! msg: $msg")
        // Unlike the other callbacks, this uses setValue. LiveData allows that only on the main
        // thread, and it delivers the value at once.
        accessTokenFailure.value = msg
    }

    override fun onNoLinkedProfiles() {
        Logger.d("handleNoLinkedProfiles is called!")
        linkProfileRequestResult.postValue(ProfileLinkingState.NoProfilesLinked)
    }

    override fun onProfileLinkingWithDisclosures(
        linkedProfileConsumerKey: String,
        linkedProfileConsumerSecret: String,
    ) {
        Logger.d("handleProfileLinkingWithDisclosures is called!")
        linkProfileRequestResult.postValue(
            ProfileLinkingState.ProfileLinkingWithDisclosure(
                linkedProfileConsumerKey,
                linkedProfileConsumerSecret,
            ),
        )
    }

    override fun onSuccessfullyLinkedProfile() {
        Logger.d("handleSuccessfullyLinkedProfile is called!")
        linkProfileRequestResult.postValue(ProfileLinkingState.ProfileLinked)
    }

    override fun onProfileLinkingFailed(errorResponse: ErrorResponse) {
        Logger.d("handleFailedProfileLinking is called!")
        linkProfileRequestResult.postValue(ProfileLinkingState.ProfileLinkingFailed(errorResponse))
    }
}
