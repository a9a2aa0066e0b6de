/*
 * Runs the steps that follow OTP verification and reports each outcome to a
 * ProfileLinkingPresenter. onOtpVerified stores the consumer key and secret. handleOtpVerification
 * then picks one of three paths from session flags: link a retail profile, save credentials for an
 * authenticated profile, or hand the result to a regular login. The linking path goes
 * requestLinkingAccessToken, then onNetworkEvent (token result), then linkProfile, which either
 * shows disclosures or saves the credentials and calls sendLinkProfileRequest, ending in
 * onProfileLinkingResponse or onProfileLinkingError. SessionManager flags, the session header map
 * and the two credential fields carry state between these calls, so the presenter and credentials
 * must be set before the callbacks arrive.
 */
package com.banking.bankinglibrary.mfa

import android.content.Context
import android.os.Message
import android.text.TextUtils
import auth.AuthStateStore
import app.config.ConfigLookup
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.interfaces.NetworkEventListener
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration
import com.banking.bankinglibrary.model.request.beans.AccessTokenInfoObj
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.commands.AccessTokenCommand
import com.banking.core.models.request.settings.toggleprofile.UserProfileRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.VerifyOTPResponseModel
import com.banking.core.models.response.settings.toggleprofile.UserProfileResponseModel
import dagger.hilt.android.qualifiers.ApplicationContext
import logging.AppLogger
import profilelinking.ProfileLinkingCommand
import util.HashUtils
import session.SessionManager

open class ProfileLinkingInteractor(
    @ApplicationContext private val context: Context
) : AuthHeaderListener,
    AccessTokenCommand.Listener,
    ProfileLinkingCommand.Listener,
    NetworkEventListener {

    /**
     * Must be assigned before any request or callback, because every path reports through it and
     * reading a lateinit property before assignment throws.
     */
    lateinit var presenter: ProfileLinkingPresenter
    /**
     * Set only in onOtpVerified, where a null consumer key or secret becomes an empty string;
     * onNetworkEvent and requestLinkingAccessToken read these fields, so onOtpVerified has to run
     * before either of them.
     */
    private lateinit var otpVerifiedConsumerKey:String
    private lateinit var otpVerifiedConsumerSecret:String

    /**
     * Loading is hidden first in both cases; the lock-out path is chosen when the error code
     * contains the configured multiple-attempts code anywhere in it, not only when it equals that
     * code.
     */
    override fun onOtpErrorResponse(errorResponse:ErrorResponse){
        presenter.hideLoading()
        if (errorResponse.xmlErrorCode.contains(Utils.getString(R.string.multiple_attempts_error_code))){
            presenter.handleMultipleAttemptsError()
        }else{
            presenter.showError(errorResponse)
        }
    }

    /**
     * msg must be non-null because of the forced unwrap. A success whose arg2 is anything other
     * than 1013 is ignored and the loading state is left as it is, while every non-success hides
     * loading and passes the whole message to the presenter.
     */
    override fun onNetworkEvent(msg: Message?) {
        AppLogger.logger.log("sendNotification is called! $msg")
        // arg1 2002 marks a successful response, arg2 1013 an access token result
        if (msg!!.arg1 == 2002) {
            when (msg.arg2) {
                1013 -> {
                    AppLogger.logger.log("sendNotification Get ACCESS TOKEN")
                    // The session flag is read again when the token arrives, so a token result
                    // outside the linking flow only hides the loader and never calls linkProfile.
                    val isLinkingProfile = SessionManager.getInstance().linkingRetailProfile
                    if(isLinkingProfile) {
                        AppLogger.logger.log("sendNotification Get ACCESS TOKEN is only used for Linking Profile purpose here.")
                        linkProfile(otpVerifiedConsumerKey, otpVerifiedConsumerSecret)
                    }else{
                        AppLogger.logger.logWarning("sendNotification Get ACCESS TOKEN is only used for Linking Profile purpose as of now.")
                        presenter.hideLoading()
                    }
                }
            }
        }else{
            AppLogger.logger.log("sendNotification Error Response arg1= ${msg.arg1}  and arg2= ${msg.arg2}")
            presenter.hideLoading()
            presenter.handleFailedAccessToken(msg)
        }
    }

    override fun onProfileLinkingError(response: ErrorResponse) {
        AppLogger.logger.logError("Profile Linking Error response received! : ${response.message}")
        presenter.hideLoading()
        presenter.handleFailedProfileLinking(response)
    }

    override fun onProfileLinkingResponse(response: UserProfileResponseModel?) {
        AppLogger.logger.log("Profile Linking Response data received!")
        // Outcomes: a non-null first linked profile is stored and reported as success; a null
        // response, a null list or an empty list each end in handleNoLinkedProfiles without a
        // separate hideLoading call here.
        response?.let{
           AppLogger.logger.log("Linked User Profile Response data is available in the User Profile response!")
           response.linkedUserProfiles?.let { linkedUserProfileResponse ->
               AppLogger.logger.log("Linked User Profile List is available in the User Profile response!")
               // Only the first entry is used. The takeIf block always yields true, so the run
               // fallback below it is reached only when the list is empty.
               linkedUserProfileResponse.linkedUserProfile.firstOrNull()?.takeIf { userProfileLinked ->
                    AppLogger.logger.log("Linked User Profile found in the User Profile response!")
                    mapLinkedProfile(userProfileLinked)
                    presenter.hideLoading()
                    presenter.handleSuccessfullyLinkedProfile()
                   true
                } ?: run {
                   AppLogger.logger.log("No linked user profile found in the User Profile response.")
                   presenter.handleNoLinkedProfiles()
                   return
               }
            } ?: run {
               AppLogger.logger.log("Linked User Profiles List is null in the User Profile response")
               presenter.handleNoLinkedProfiles()
               return
           }
        } ?: run {
            AppLogger.logger.log("Linked User Profile Response data is null.")
            presenter.handleNoLinkedProfiles()
        }
    }

    /**
     * Loading is shown before the command runs, and the FI id from resources is converted with
     * Utils.convertFIIDfromDIFormat before it is passed to the command.
     */
    override fun requestAccessToken(authHeaderValue: String) {
        presenter.showLoading()
        AccessTokenCommand(context, this, authHeaderValue, Utils.convertFIIDfromDIFormat(
            Utils.getString(R.string.fiid)
        )).also {
            it.execute()
        }
    }

    /**
     * The result comes back through onNetworkEvent with arg2 1013, which then calls
     * linkProfile.
     */
    open fun requestLinkingAccessToken(){
        AppLogger.logger.log("inside getAccessToken and sending request to get access token for the linking Retail Profile use case.")
        // The linking key and secret saved by onOtpVerified travel with the token request, and
        // this interactor is passed as the receiver of the result.
        AccessTokenInfoObj().also { accessTokenInfoObj ->
            accessTokenInfoObj.linkingConsumerKey = otpVerifiedConsumerKey
            accessTokenInfoObj.linkingConsumerSecret = otpVerifiedConsumerSecret
            Utils.fetchAccessToken(accessTokenInfoObj, this)
        }
    }

    /**
     * Any non-empty stored authorization token is first copied into the session header map. The
     * branches then give linkingRetailProfile priority over authenticatingProfileRequired, and the
     * regular login result goes to the presenter only when both flags are false.
     */
    fun handleOtpVerification(verifyOTPResponseModel: VerifyOTPResponseModel){
        val existingAuthorizationToken = AuthStateStore.getAuthorizationToken()
        if (existingAuthorizationToken.isNotEmpty())
        {
            //Store Authorization Token in the HashMap for further requests.
            SessionManager.getInstance().headerMap.also {
                it[Utils.getString(R.string.authorization_token)] = existingAuthorizationToken
            }
        }

        val isLinkingProfile = SessionManager.getInstance().linkingRetailProfile
        if(isLinkingProfile){
            AppLogger.logger.log("inside handleOTPVerification and linking Retail Profile use case is true.")
            requestLinkingAccessToken()
        }else {
            val authenticateProfile = SessionManager.getInstance().authenticatingProfileRequired
            if (authenticateProfile) {
                AppLogger.logger.log("inside handleOTPVerification and authenticating profile required use case is true.")
                presenter.hideLoading()
                saveCredentialsAfterAuthentication()
            } else {
                AppLogger.logger.log("inside handleOTPVerification and handling regular login use case.")
                presenter.handleRegularLogin(verifyOTPResponseModel)
            }
        }
    }

    override fun onOtpVerified(response: VerifyOTPResponseModel?)
    {
        // A null response is dropped entirely: no credentials are stored and no presenter method
        // is called.
        response?.let {
            otpVerifiedConsumerKey = it.consumerKey ?:""
            otpVerifiedConsumerSecret= it.consumerSecret ?:""
            handleOtpVerification(response)
        }
    }

    /**
     * Used only on the authenticating-profile path. The key and secret stored from the OTP
     * response go to HashUtils.saveCredentials, and its boolean result picks the presenter
     * callback.
     */
    private fun saveCredentialsAfterAuthentication() {
        AppLogger.logger.log("After authentication, saving user credentials to respective Vault.")
        if(HashUtils.saveCredentials(otpVerifiedConsumerKey, otpVerifiedConsumerSecret)) {
            AppLogger.logger.log("Successfully saved user credentials to respective Vault after authentication.")
            presenter.handleProfileAuthenticated()
        }else{
            AppLogger.logger.logError("Unable to save current user credentials or current linked Profile credentials")
            presenter.handleNoLinkedProfiles()
        }
    }

    private fun saveLinkingCredentials(
        linkedProfileConsumerKey: String,
        linkedProfileConsumerSecret: String
    ) {
        AppLogger.logger.log("Linking Disclosures are disabled, saving user credentials to respective Vault.")
        val credentialsSaved = HashUtils.saveCredentials(linkedProfileConsumerKey, linkedProfileConsumerSecret)
        // The linking flag is cleared whether or not the save worked, so a later access token
        // result in onNetworkEvent no longer leads to linkProfile.
        SessionManager.getInstance().linkingRetailProfile = false
        if (credentialsSaved) {
            AppLogger.logger.log("Successfully saved user credentials to respective Vault, launching disclosures.")
            // The server's answer comes back through onProfileLinkingResponse or
            // onProfileLinkingError, because this interactor is the command's listener.
            sendLinkProfileRequest()
        }else{
            AppLogger.logger.logError("Unable to save current user credentials or current linking Profile credentials")
            presenter.handleNoLinkedProfiles()
        }
    }

    private fun launchDisclosures(
        disclosureURL: String,
        linkedProfileConsumerKey: String,
        linkedProfileConsumerSecret: String
    ) {
        AppLogger.logger.log("Profile Linking Disclosure Enabled & URL: $disclosureURL")
        // The disclosure URL is only logged here; the presenter receives just the credentials, and
        // an empty key or secret ends the flow as no linked profiles.
        if (!TextUtils.isEmpty(linkedProfileConsumerKey) && !TextUtils.isEmpty(
                linkedProfileConsumerSecret
            )
        ) {
            presenter.hideLoading()
            presenter.handleProfileLinkingWithDisclosures(linkedProfileConsumerKey, linkedProfileConsumerSecret)
        }else{
            AppLogger.logger.log("Linked Profile consumer key or secret is empty so Exiting.")
            presenter.handleNoLinkedProfiles()
        }
    }

    private fun mapLinkedProfile(
        userProfileLinked: UserProfileResponseModel.LinkedUserProfile
    ) {
        AppLogger.logger.log("Map Linked Profile response to UserProfileConfiguration Linked Profile")
        val userLinkedProfile = UserProfileConfiguration.LinkedUserProfile.Builder()
            .displayName(userProfileLinked.displayName)
            .id(userProfileLinked.id)
            .customerType(userProfileLinked.customerType)
            .firstName(userProfileLinked.firstName)
            .lastName(userProfileLinked.lastName)
            .loginId(userProfileLinked.loginId)
            .companyId(userProfileLinked.companyId)
            .companyName(userProfileLinked.companyName)
            .build()
        // Marks the configuration as linked, then appends the new profile to a copy of the
        // existing list (or to a new list) and writes the copy back. No id check is made, so a
        // list already holding 2 profiles becomes 3 even if the same id is present.
        ConfigLookup.getConfiguration(UserProfileConfiguration::class.java).also { userProfileConfiguration ->
            userProfileConfiguration.setProfileLinked(true)
            val linkedUserProfiles = userProfileConfiguration.linkedUserProfiles
                ?: UserProfileConfiguration.LinkedUserProfiles()
            (linkedUserProfiles.linkedUserProfileList?.toMutableList() ?: mutableListOf())
                .also {
                    it.add(userLinkedProfile)
                    linkedUserProfiles.linkedUserProfileList = it
                }
            userProfileConfiguration.linkedUserProfiles = linkedUserProfiles
        }
    }

    private fun linkProfile(linkedProfileConsumerKey: String, linkedProfileConsumerSecret: String) {
        // Empty credentials end linking and are reported to the presenter as "no linked profiles".
        if (linkedProfileConsumerKey.isNotEmpty() && linkedProfileConsumerSecret.isNotEmpty()) {
            // When disclosures are enabled, their URL must be non-null because of the forced
            // unwrap. When they are disabled, the credentials are saved and the link request is
            // sent without any disclosure step.
            ConfigLookup.getConfiguration(FISpecificConfiguration::class.java).userProfile.linking.let { linking ->
                when(linking.disclosure.isEnabled){
                    true -> {
                        launchDisclosures(linking.disclosure.url!!, linkedProfileConsumerKey, linkedProfileConsumerSecret)
                    }
                    false -> {
                        saveLinkingCredentials(linkedProfileConsumerKey, linkedProfileConsumerSecret)
                    }
                }
            }
        }else{
            AppLogger.logger.logWarning("Linked profile consumer key or secret is empty. Exiting.")
            SessionManager.getInstance().linkingRetailProfile = false
            presenter.handleNoLinkedProfiles()
        }
    }

    /**
     * Builds a body with exactly one linked profile, identified by the session's
     * linkedProfileFiCustomerId, and sends it with the session authId and the converted FI id.
     */
    open fun sendLinkProfileRequest() {
        AppLogger.logger.log("Sending Link Profile Request")
        val fiCustomerId = SessionManager.getInstance().linkedProfileFiCustomerId
        val linkedUserProfile = UserProfileRequestBody.LinkedUserProfile(fiCustomerId)
        val userProfileRequestBody = UserProfileRequestBody(UserProfileRequestBody.LinkedUserProfiles(
            listOf(linkedUserProfile)
        ))
        ProfileLinkingCommand(Utils.getAppContext(), SessionManager.getInstance().authId, Utils.convertFIIDfromDIFormat(
            Utils.getString(R.string.fiid)
        ), userProfileRequestBody, this).execute()
    }
}
