/*
 * Connects a web page to the FT video SDK. Construction registers four local broadcast receivers
 * and then starts FT_MobileWebService. When the service reports success, customer details are
 * broadcast for authentication, and group lists that arrive are cached and pushed to the page. The
 * page calls loadFTConfig, getAvailableGroups and startVideoCall, and every answer goes back
 * through runJavascript on the WebView's thread. The host fragment passes activity results to
 * handleVideoResult and calls unregisterReceivers when finished.
 */
package com.banking.bankinglibrary.webinterface

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.components.errorhandler.ErrorStatus
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.userConfiguration.PopIOConfiguration
import com.banking.bankinglibrary.utils.PreferenceKeys
import com.financialtown.ft_sdk.FTActivityRequestCode
import com.financialtown.ft_sdk.FTActivityResultCode
import com.financialtown.ft_sdk.FTAuthenticationInfo
import com.financialtown.ft_sdk.FTRatingsActivity
import com.financialtown.ft_sdk.FTTermsAndConditionsActivity
import com.financialtown.ft_sdk.FTVideoActivityInfo
import com.financialtown.ft_sdk.FT_MobileWebService
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.config.ConfigLookup
import errors.ErrorStatusProvider
import ftsdk.FTIntentHelper
import ftsdk.FTSdkTheme
import locator.ServiceLocator
import logging.Logger
import session.SessionManager
import java.io.InputStreamReader

class PopIOWebInterface(private val fragment: BaseScreenFragment, private val webView: WebView) {

    /**
     * Only webSocketReceiver updates this. It starts false, and startVideoCall refuses to start
     * until a status broadcast sets it.
     */
    private var webSocketConnected: Boolean = false
    /**
     * Holds the last group map received so getAvailableGroups can replay it to the page. It is
     * null until the first group broadcast.
     */
    private var availableGroups: Map<String, String>? = null
    private val gson: Gson = Gson()
    private val localBroadcastManager: LocalBroadcastManager
    private val resultProvider: ErrorStatusProvider
    /**
     * This is null when the host activity is not an IFSActivityController, and every error dialog
     * below is then skipped.
     */
    private val controller: IFSActivityController?

    @JavascriptInterface
    fun getAvailableGroups() {
        // Before any groups arrive this does nothing, and the page gets them later when
        // groupReceiver pushes them.
        availableGroups?.apply { sendAvailableGroups(this) }
    }

    private val mobileWebServiceAvailableReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or missing extra counts as failure and shows a dismissable service
            // error.
            val success: Boolean = intent?.getBooleanExtra("success", false) ?: false
            if (success) {
                Logger.d("MobileWebService is ready")
                // Authentication begins here, in response to the service's readiness broadcast.
                sendAuthenticationInfo()
            } else {
                Logger.d("MobileWebService failed start")
                controller?.showErrorDialog(resultProvider.serviceError(ErrorStatus.Action.DISMISS))
            }
        }
    }

    private val authenticationResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val success = intent?.getBooleanExtra("authentication_success", false) ?: false
            if (success) {
                Logger.d("Authentication Successful")
            } else {
                val errorMessage = intent!!.getStringExtra("error_message")
                Logger.d("Authentication Failed - $errorMessage")
                controller?.showErrorDialog(resultProvider.serviceError(ErrorStatus.Action.DISMISS))
            }
        }
    }

    private val webSocketReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // This is overwritten on every status broadcast, so a later disconnect blocks
            // startVideoCall again.
            webSocketConnected = FTIntentHelper.isWebSocketConnected(intent)
            Logger.d("Web Socket status received")
        }
    }

    private val groupReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            availableGroups = FTIntentHelper.getGroups(intent)
            Logger.d("Groups received")
            // When no groups could be read, an empty map is sent so the page still gets a
            // callback.
            sendAvailableGroups(availableGroups ?: HashMap())
        }
    }

    /**
     * The broadcast manager, resultProvider and controller are assigned before any receiver is
     * registered, because receivers use them. The service is started last, so
     * mobileWebServiceAvailableReceiver is already registered when it reports.
     */
    init {
        localBroadcastManager = LocalBroadcastManager.getInstance(fragment.requireContext())
        resultProvider = ServiceLocator.get(ErrorStatusProvider::class.java)
        controller = fragment.requireActivity() as? IFSActivityController
        // These settings go on the shared FTSdkTheme singleton, so they affect every SDK screen
        // opened afterwards.
        FTSdkTheme.getInstance().headerLogoRes = R.drawable.icon_login_header_logo
        FTSdkTheme.getInstance().primaryColorRes = R.color.FI_Color
        localBroadcastManager.registerReceiver(groupReceiver, IntentFilter(""))
        localBroadcastManager.registerReceiver(mobileWebServiceAvailableReceiver, IntentFilter(FTIntentHelper.ACTION_MOBILE_WEB_SERVICE_STATUS))
        localBroadcastManager.registerReceiver(authenticationResponseReceiver, IntentFilter(FTIntentHelper.ACTION_AUTHENTICATION_RESPONSE))
        localBroadcastManager.registerReceiver(webSocketReceiver, IntentFilter(""))
        val intent: Intent = Intent(fragment.requireContext(), FT_MobileWebService::class.java)
        fragment.startServiceIntent(intent)
    }

    private fun sendAuthenticationInfo() {
        // Needs an active session with customer data. Names and email come from the profile, and
        // the external id comes from the session.
        val profile = SessionManager.getInstance().getCustomerData()
        val authInfo = FTAuthenticationInfo()
        authInfo.firstName = profile.person.personName.firstName
        authInfo.lastName = profile.person.personName.lastName
        authInfo.email = profile.emailAddress
        authInfo.external_person_id = SessionManager.getInstance().getCustomerId()
        val intent = Intent("")
        intent.putExtra("info", authInfo)
        localBroadcastManager.sendBroadcast(intent)
    }

    @JavascriptInterface
    @Suppress("UNUSED")
    fun loadFTConfig() {
        try {
            val popIOConfiguration = ConfigLookup.getConfiguration(PopIOConfiguration::class.java)
            val ftConfig = fragment.resources.openRawResource(R.raw.ft_sdk_config)
            val jsonObject = InputStreamReader(ftConfig).use { reader ->
                val jsonReader = gson.newJsonReader(reader)
                gson.fromJson<JsonObject>(jsonReader, JsonObject::class.java)
            }
            // addProperty replaces any key of the same name already in the file, so configuration
            // decides these two flags.
            jsonObject.addProperty("displayBanner", popIOConfiguration.getDisplayBannerEnabled())
            jsonObject.addProperty("displayDropDown", popIOConfiguration.getDisplayDropDownEnabled())
            // The JSON goes inside single quotes in the script, e.g.
            // loadFTConfigSuccess('{"displayBanner":true,...}').
            runJavascript("loadFTConfigSuccess('${gson.toJson(jsonObject)}')")
        } catch (e: Exception) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("errorMessage", "Unable to load ft_sdk_config file")
            Logger.e("Unable to load ft_sdk_config file", e)
            runJavascript("loadFTConfigFailure('${gson.toJson(jsonObject)}')")
        }
    }

    private fun runJavascript(command: String) {
        // JavascriptInterface methods run on a background thread, but evaluateJavascript must run
        // on the WebView's thread, so the call is posted there.
        webView.post {
            webView.evaluateJavascript(command, null)
        }
    }

    /**
     * Receivers registered in init keep receiving broadcasts until this runs.
     */
    fun unregisterReceivers() {
        localBroadcastManager.unregisterReceiver(groupReceiver)
        localBroadcastManager.unregisterReceiver(mobileWebServiceAvailableReceiver)
        localBroadcastManager.unregisterReceiver(authenticationResponseReceiver)
        localBroadcastManager.unregisterReceiver(webSocketReceiver)
        val intent = Intent("")
        localBroadcastManager.sendBroadcast(intent)
    }

    @JavascriptInterface
    fun startVideoCall(personGroupId: String) {
        // This stays false until a web-socket status broadcast reports connected.
        if (!webSocketConnected) {
            controller?.showErrorDialog(resultProvider.webSocketUnavailableError())
        } else {
            val intent = Intent(fragment.requireContext(), FTTermsAndConditionsActivity::class.java)
            val videoActivityInfo = buildVideoActivityInfo()
            // The group id chosen by the page selects who the call goes to.
            videoActivityInfo.to_person_group_id = personGroupId
            intent.putExtra("info", videoActivityInfo)
            val preferenceKeys = PreferenceKeys.getInstance()
            // Starts an external flow, which handleVideoResult ends.
            preferenceKeys.onExternalFlowStarted()
            // The terms screen opens first, and its result returns to the fragment's
            // onActivityResult under the TERMS request code.
            fragment.startActivityForResult(intent, FTActivityRequestCode.TERMS.value)
        }
    }

    private fun buildVideoActivityInfo(): FTVideoActivityInfo {
        // Copies the name and email from the session profile, and the caller adds the group id.
        val profile = SessionManager.getInstance().getCustomerData()
        val videoActivityInfo = FTVideoActivityInfo()
        videoActivityInfo.firstName = profile.person.personName.firstName
        videoActivityInfo.lastName = profile.person.personName.lastName
        videoActivityInfo.email = profile.person.emailAddress
        return videoActivityInfo
    }

    private fun sendAvailableGroups(availableGroups: Map<String, String>) {
        // Each group value is itself a JSON object and is parsed before being handed to the page.
        val groups: Map<String, Map<String, String>> = availableGroups.entries.associate {
            // Each value is parsed into a map. For example, key g1 with the string value
            // {"name":"Support"} becomes a nested object. A value that is not a JSON object makes
            // Gson throw out of this method.
            it.key to gson.fromJson(it.value, Map::class.java) as Map<String, String>
        }

        // The whole nested map reaches the page as one JSON string inside single quotes.
        runJavascript("receiveAvailableGroups('${gson.toJson(groups)}')")
    }

    // Handles the result code returned by the FT SDK activities.
    fun handleVideoResult(code: Int) {
        val preferenceKeys = PreferenceKeys.getInstance()
        // Every result code ends the external flow begun in startVideoCall, whatever its value.
        preferenceKeys.onExternalFlowFinished()
        // Codes that match none of the four cases below are only logged.
        val result = FTActivityResultCode.fromValue(code)
        if (result == FTActivityResultCode.VIDEO_CONNECTION_SUCCESS) {
            // A successful call leads straight into the ratings screen, whose result returns under
            // the RATING request code.
            val ratingsIntent = Intent(fragment.requireContext(), FTRatingsActivity::class.java)
            fragment.startActivityForResult(ratingsIntent, FTActivityRequestCode.RATING.value)
        } else if (result == FTActivityResultCode.TERMS_AND_CONDITIONS_REJECTED) {
            controller?.showErrorDialog(resultProvider.termsRejectedError())
        } else if (result == FTActivityResultCode.VIDEO_NO_SUPPORT) {
            controller?.showErrorDialog(resultProvider.videoNotSupportedError())
        } else if (result == FTActivityResultCode.VIDEO_CONNECTION_FAILURE) {
            controller?.showErrorDialog(resultProvider.videoConnectionError())
        } else {
            Logger.d("Unhandled Pop IO Result code: $code")
        }
    }
}
