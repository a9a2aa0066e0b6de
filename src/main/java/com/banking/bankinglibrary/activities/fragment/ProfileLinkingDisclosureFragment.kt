/*
 * Shows a web-page disclosure for linking a second user profile and links that profile when the
 * user accepts. When the view is created, the fragment sets up the WebView and loads the
 * configured disclosure URL. The link button stays disabled until a page finishes loading without
 * "404" in its title. A click saves the consumer key and secret taken from the intent and then
 * sends a ProfileLinkingCommand. Its callbacks either record the returned profile in
 * UserProfileConfiguration and attach the confirmation fragment, or show an error and run
 * back-navigation handling. The linkedProfileFound flag, set on success, gates the login restart
 * in onLogoutMessage.
 */
package com.banking.bankinglibrary.activities.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import eventbus.EventSubscriber

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.analytics.IfsAppEvent
import com.banking.bankinglibrary.components.IFSButton
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.events.DialogConfirmationEvent
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.services.LoginService
import com.banking.bankinglibrary.utils.DensityUtils
import com.banking.bankinglibrary.utils.PermissionUtils
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.models.request.settings.toggleprofile.UserProfileRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.settings.toggleprofile.UserProfileResponseModel

import app.config.ConfigLookup

import dagger.hilt.android.AndroidEntryPoint

import databinding.ProfileLinkingDisclosureBinding

import javax.inject.Inject

import listeners.ProfileLinkingListener

import logging.Logger

import presenter.ControllerPresenter

import util.HashUtils

import session.SessionManager

import profilelinking.ProfileLinkingCommand

import tracking.AnalyticsTracker

/**
 * Hilt injects router, and the fragment itself is the listener for both the linking command and
 * the linking session messages.
 */
@AndroidEntryPoint
class ProfileLinkingDisclosureFragment : BaseFragment(), ProfileLinkingCommand.Listener, ProfileLinkingListener {
    private lateinit var profileLinkingDisclosureBinding: ProfileLinkingDisclosureBinding
    private var webView: WebView? = null

    private var linkButton: IFSButton? = null
    /**
     * Both credentials are assigned in onCreateView, and a missing extra becomes an empty string;
     * reading either before the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var linkedProfileConsumerKey: String
    private lateinit var linkedProfileConsumerSecret: String

    /**
     * Set to true only after a successful linking response and reset to false by
     * handleBackNavigation; onLogoutMessage starts the login service only while it is true.
     */
    private var linkedProfileFound: Boolean = false

    @Inject
    lateinit var router: ControllerPresenter

    /**
     * Tags the DialogConfirmationEvent of the 404 alert, so onConfirmationEvent can tell that
     * confirmation apart from any other one posted on the event bus.
     */
    private val invalidUrlWhat = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        profileLinkingDisclosureBinding =
            ProfileLinkingDisclosureBinding.inflate(layoutInflater, container, false).also {
                // The intent extras are read inside the also block, so both lateinit fields are
                // set as soon as the binding exists and before onViewCreated uses them.
                linkedProfileConsumerKey =
                    intent.getStringExtra("LINKED_PROFILE_CONSUMER_KEY")
                        .orEmpty()
                linkedProfileConsumerSecret =
                    intent.getStringExtra("LINKED_PROFILE_CONSUMER_SECRET")
                        .orEmpty()
            }
        return profileLinkingDisclosureBinding.root
    }

    override fun onResume() {
        // Registration is paired with the unregister in onPause, so onConfirmationEvent receives
        // dialog confirmations only while the fragment is resumed.
        Utils.getEventBus().register(this)
        super.onResume()
    }


    override fun onPause() {
        Utils.getEventBus().unregister(this)
        super.onPause()
    }


    override fun onSaveInstanceState(saveState: Bundle) {
        super.onSaveInstanceState(saveState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupWebView must run first because webView is null until it is assigned there, and the
        // safe-call loadUrl would then do nothing. The button is disabled afterwards; this relies
        // on the page callbacks, which run later on the UI thread, to enable it.
        setupWebView()
        loadDisclosureUrl()
        setupLinkButton()
    }


    override fun onReset() {
    }

    /**
     * The activity cast throws ClassCastException if the host is not an IFSActivityController.
     */
    override fun exitFlow() {
        hideProgress()
        finish()
        router.closeFlow(activity as IFSActivityController)
    }

    private fun loadDisclosureUrl() {
        Logger.d(
            "Loading Profile Linking Disclosure."
        )

        val disclosureUrl = getDisclosureUrl()

        // Load it into the web view.
        Logger.d("Loading up Profile Linking Disclosure with URL: $disclosureUrl")
        // If the URL fails validation, nothing is loaded, the WebView keeps its layout visibility
        // and the link button is never enabled.
        if (Utils.isValidUrl(disclosureUrl)) {
            webView?.loadUrl(disclosureUrl)

            webView?.visibility = View.VISIBLE
        }
    }

    /**
     * Created with the fragment and attached to the WebView in setupWebView; it drives the
     * progress indicator and gates the link button on a successful page load.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            Logger.d(
                "onPageFinished URL: " + url + " \n " + "view.getTitle(): " + view.title
            )
            // Uses the same id, 102, as the showProgress call in onPageStarted, so each page start
            // and finish form a matching pair.
            hideProgress(102)
            // Handle 404 gracefully.
            if (view.title != null && view.title!!.contains("404")) {
                Logger.d("onPageFinished 404 Not Found")
                val title = Utils.getString(R.string.AlertTitle_Sorry)
                val message = Utils.getString(R.string.AlertMessage_BackendServerError)
                Utils.showAlertDialog(
                    activity as IFSActivityController, title, message, null, DialogConfirmationEvent(
                        invalidUrlWhat
                    )
                )
            } else {

                // Enable the button now that the page is loaded.
                linkButton?.isEnabled = true
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Logger.d(
                "onPageStarted URL: " + url + " \n " + "view.getTitle(): " + view.title
            )
            showProgress(102)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning true for tel and mailto keeps the WebView from navigating to them, and
            // returning false lets the WebView load every other URL itself.
            val url = request.url.toString()
            val method = request.method
            val uri = request.url

            Logger.d(
                "in shouldOverrideUrlLoading(), url: $url, method: $method, uri: $uri"
            )

            val scheme = uri.scheme
            val context = activity
            // Handle tel: URL schemes, so we can take action on them.
            if ("tel".equals(scheme, ignoreCase = true)) {
                // For "tel:123" the scheme-specific part is "123"; the !! below throws if the part
                // is null.
                val phoneNumber = uri.schemeSpecificPart

                // When calls are unsupported and the fragment is detached (activity null), nothing
                // is shown, but the link is still consumed.
                if (DensityUtils.isPhoneCallSupported()) {
                    // If we're on the phone, then dial the phone number.
                    dialNumber(phoneNumber!!)
                } else if (context != null) {
                    Toast.makeText(
                        context,
                        Utils.getString(R.string.AlertMessage_TelephoneNotPresent),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return true
            } else if ("mailto".equals(scheme, ignoreCase = true)) {
                if (context != null) {
                    Utils.composeEmail(uri.toString(), context)
                }
                return true
            }
            return false
        }
    }

    /**
     * Set up the web view with default parameter
     */
    private fun setupWebView() {
        Logger.d(
            "Setting up Profile Linking Disclosure Web View"
        )

        webView = profileLinkingDisclosureBinding.webView
        webView?.run {
            // JavaScript is enabled for the disclosure page, and LOAD_NO_CACHE makes each load
            // fetch the page again instead of using a cached copy.
            settings.apply {
                builtInZoomControls = false
                loadsImagesAutomatically = true
                javaScriptEnabled = true
                // set cache mode
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = true
            setBackgroundColor(Color.TRANSPARENT)

            // The qualified reference is needed because, inside run, the bare webViewClient name
            // resolves to the WebView's own property rather than to the fragment's client.
            webViewClient = this@ProfileLinkingDisclosureFragment.webViewClient
            webChromeClient = WebChromeClient()

        }
    }

    private fun setupLinkButton() {

        linkButton = profileLinkingDisclosureBinding.linkButton
        linkButton?.run {
            // Set the switch profile button shape.
            val gradientDrawable = GradientDrawable()
            // A fresh GradientDrawable with only a corner radius replaces the button's background.
            gradientDrawable.cornerRadius =
                applicationContext.resources.getDimension(R.dimen.profile_switch_button_radius)
            background = gradientDrawable

            // Set up the click handler on the link button.
            setOnClickListener {
                onLinkButtonClick()
            }

            // Disable the button by default - until the disclosure site loads up.
            isEnabled = false
        }
    }

    /**
     * Clears linkedProfileFound and shows navigation only while the session's linkingRetailProfile
     * flag is set. It always returns true, and it is also called from the error paths, not only on
     * back presses.
     */
    override fun handleBackNavigation(): Boolean {
        linkedProfileFound = false
        val isLinkingProfile: Boolean = SessionManager.getInstance().linkingRetailProfile

        // takeIf yields 1 only when isLinkingProfile is true; otherwise it yields null and the let
        // block is skipped.
        1.takeIf { isLinkingProfile }?.let {
            showNavigation(show = true, performPaintLogic = false)
        }

        return true
    }

    /**
     * Handle the user clicking on the "Link" button
     */
    private fun onLinkButtonClick() {
        // Passes the values taken from the intent, which are empty strings if the extras were
        // missing.
        saveCredentialsAndLink(linkedProfileConsumerKey, linkedProfileConsumerSecret)
    }

    /**
     * Save the profile credentials into the respective secure vaults and send the link profile request
     */
    private fun saveCredentialsAndLink(key: String, secret: String) {
        Logger.d("Linking Disclosures are accepted, saving user credentials to respective Vault.")

        hideLoading()

        // Save the login credentials into the respective vaults.
        val savedLinkingCredentials = HashUtils.saveCredentials(key, secret)

        // The session records the save result whether it succeeded or failed.
        SessionManager.getInstance().setLinkingCredentialsSaved(savedLinkingCredentials)

        if (savedLinkingCredentials) {
            Logger.d("Successfully saved user credentials to respective Vault, launching confirmation Screen.")

            // call api to update the profile linked status.
            sendLinkProfileRequest()
        } else {
            Logger.e("Unable to save current user credentials or current linking Profile credentials")
            showBackendError()
        }
    }

    private fun sendLinkProfileRequest() {
        Logger.d("Sending Link Profile Request")

        // The request body wraps a single LinkedUserProfile built from the session's
        // linked-profile customer id.
        val fiCustomerId: String = SessionManager.getInstance().linkedProfileFiCustomerId

        val linkedUserProfilesList =
            listOf(UserProfileRequestBody.LinkedUserProfile(fiCustomerId))
        val linkedUserProfiles = UserProfileRequestBody.LinkedUserProfiles(linkedUserProfilesList)
        val userProfileRequestBody = UserProfileRequestBody(linkedUserProfiles)

        // This fragment is the listener, so the result arrives through onProfileLinkingResponse or
        // onProfileLinkingError.
        val task = ProfileLinkingCommand(
            Utils.getAppContext(),
            SessionManager.getInstance().authId,
            Utils.convertFIIDfromDIFormat(Utils.getString(R.string.fiid)),
            userProfileRequestBody,
            this
        )

        task.execute()
    }

    override fun onProfileLinkingError(response: ErrorResponse) {
        Logger.e("Profile Linking Error response received! : " + response.message)

        hideProgress()

        // A null error code becomes an empty string before it is translated into the message text.
        showErrorMessage(
            Utils.translateDBViewCode(
                response.codeAsString.orEmpty()
            )
        )
        // handle back navigation
        handleBackNavigation()

    }

    /**
     * A null model, a null profile container or an empty profile list each end in
     * showBackendError. Only the first returned profile is used, and any others are ignored.
     */
    override fun onProfileLinkingResponse(model: UserProfileResponseModel?) {

        Logger.d("Profile Linking Response data received!")

        hideLoading()

        if (model == null) {
            Logger.d("Linked User Profile Response data is null.")
            showBackendError()
            return
        }

        Logger.d("Linked User Profile Response data is available in the User Profile response!")

        val linkedUserProfiles: UserProfileResponseModel.LinkedUserProfiles? =
            model.linkedUserProfiles

        if (linkedUserProfiles == null) {
            Logger.d("Linked User Profiles List is null in the User Profile response")
            showBackendError()
            return
        }

        Logger.d("Linked User Profile List is available in the User Profile response!")

        val linkedUserProfileFromResponse: UserProfileResponseModel.LinkedUserProfile? =
            linkedUserProfiles.linkedUserProfile.firstOrNull()

        if (linkedUserProfileFromResponse == null) {
            Logger.d("No linked user profile found in the User Profile response.")
            showBackendError()
            return
        }

        Logger.d("Linked User Profile found in the User Profile response!")
        // The configuration is updated before the flag is set and before the confirmation fragment
        // is attached, so the confirmation screen sees the new linked profile.
        saveLinkedProfileConfiguration(linkedUserProfileFromResponse)
        linkedProfileFound = true
        showNavigation(show = true, performPaintLogic = false)
        (activity as IFSActivityController).attachFragmentOptional(ProfileLinkingConfirmationFragment(), R.id.fragment_profile_linking_disclosure, false)
    }

    /**
     * Appends to a copy of the existing list, or to a new list if there is none, and writes it
     * back. No check is made for an entry with the same id, so each successful response adds one
     * more entry.
     */
    private fun saveLinkedProfileConfiguration(linkedUserProfile: UserProfileResponseModel.LinkedUserProfile) {
        Logger.d("Map Linked Profile response to UserProfileConfiguration Linked Profile")
        val currentLinkedUserProfile: UserProfileConfiguration.LinkedUserProfile = UserProfileConfiguration.LinkedUserProfile.Builder()
            .displayName(linkedUserProfile.displayName)
            .id(linkedUserProfile.id)
            .customerType(linkedUserProfile.customerType)
            .firstName(linkedUserProfile.firstName)
            .lastName(linkedUserProfile.lastName)
            .loginId(linkedUserProfile.loginId)
            .companyId(linkedUserProfile.companyId)
            .companyName(linkedUserProfile.companyName)
            .build()


        val userProfileConfiguration: UserProfileConfiguration =
            ConfigLookup.getConfiguration(UserProfileConfiguration::class.java)
        userProfileConfiguration.setProfileLinked(true)
        val currentLinkedProfiles: UserProfileConfiguration.LinkedUserProfiles =
            userProfileConfiguration.linkedUserProfiles ?: UserProfileConfiguration.LinkedUserProfiles()
        val linkedUserProfilesList: MutableList<UserProfileConfiguration.LinkedUserProfile> =
            currentLinkedProfiles.linkedUserProfileList?.toMutableList() ?: mutableListOf()
        linkedUserProfilesList.add(currentLinkedUserProfile)
        currentLinkedProfiles.linkedUserProfileList = linkedUserProfilesList
        userProfileConfiguration.setLinkedUserProfiles(currentLinkedProfiles)
    }

    /**
     * Only clears the session's linking flag and hides progress; no message is shown to the user.
     */
    override fun onLinkingErrorMessage(msg: Message?) {
        Logger.d("Logging out the target user in linking disclosures - Error Linking profile")
        hideProgress()
        SessionManager.getInstance().setLinkingRetailProfile(false)
    }

    @EventSubscriber
    fun onConfirmationEvent(dialogConfirmationEvent: DialogConfirmationEvent) {
        // Only the 404 alert's confirmation triggers back navigation; any other value just
        // dismisses the alert.
        if (dialogConfirmationEvent.what == invalidUrlWhat) {
            Logger.d("Invalid URL")
            dismissAlert()
            handleBackNavigation()
        } else {
            dismissAlert()
            Logger.d("On Confirmation event: " + dialogConfirmationEvent.what)
        }
    }

    override fun onLogoutMessage(msg: Message?) {
        Logger.d("Logging out the target user in linking disclosures - Linking profile")
        SessionManager.getInstance().setLinkingRetailProfile(false)
        // The linking flag is cleared and the button disabled for every logout message, whatever
        // its arg1.
        linkButton?.isEnabled = false

        // Set the next state and start the login service once the linked profile was found.
        if (msg != null && msg.arg1 == 2005) {
            if (linkedProfileFound) {
                dismissDialogs()
                NavigationManager.hideCoachMarks()
                SessionManager.getInstance().setNextState(LoginState.LOGIN_AFTER_LINK, this)

                val loginIntent = Intent()
                // The login service intent is started with KEY_REQUEST_SECURE_CONFIG set to true.
                loginIntent.putExtra("KEY_REQUEST_SECURE_CONFIG", true)
                loginIntent.setClass(applicationContext, LoginService::class.java)
                startIntent(loginIntent)
            }
        }
    }

    override fun onNoOp() {
    }

    private fun dialNumber(s: String) {
        // Empty numbers are ignored. The call is placed directly on legacy devices, or when no
        // rationale needs to be shown. Otherwise CALL_PHONE is requested with request code 5, and
        // the analytics event is tracked only for a direct call.
        if (!TextUtils.isEmpty(s)) {
            if (PermissionUtils.isLegacyDevice() || !PermissionUtils.shouldShowRationale(
                    activity, Manifest.permission.CALL_PHONE
                )
            ) {
                Utils.callPhoneNumber(s)
                AnalyticsTracker.trackEvent(IfsAppEvent.CALL)
            } else {
                PermissionUtils.requestPermission(this, Manifest.permission.CALL_PHONE, 5)
            }
        }
    }

    private fun getDisclosureUrl(): String {
        // The !! throws NullPointerException when the configured disclosure URL is null, which
        // happens during onViewCreated.
        return ConfigLookup.getConfiguration(FISpecificConfiguration::class.java).userProfile.linking.disclosure.url!!
    }

    private fun showBackendError() {
        // handleBackNavigation runs before the alert is shown, so linkedProfileFound is reset on
        // every backend error.
        handleBackNavigation()
        val message = Utils.getString(R.string.AlertMessage_BackendServerError)
        showAlert(message, R.string.AlertTitle_Sorry, R.string.AlertButton_OK)
    }

    companion object
}
