/*
 * Connects the web page to the push-provisioning SDK in three steps: initialize,
 * getSupportedWallets, then startCardProvisioning, each taking a JSON string from the page.
 * initialize configures VisaInAppCore and creates the shared provisioningInterface, which the
 * later two calls need. SDK results come back through the listener overrides. There Gson
 * serializes them, and callWebFunction passes them to the page function of the same name, with
 * every failure going to processError. Parse errors are logged, and the call continues with
 * default request values, except in initialize, which stops.
 */
package com.banking.bankinglibrary.webinterface

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.controller.IFSActivityController
import com.google.gson.Gson
import com.visa.mobileEnablement.inAppCore.VisaInAppConfig
import com.visa.mobileEnablement.inAppCore.VisaInAppCore
import com.visa.mobileEnablement.inAppCore.VisaInAppEnvironment
import com.visa.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.visa.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.visa.mobileEnablement.pushProvisioning.VPError
import com.visa.mobileEnablement.pushProvisioning.VPInitResponse
import com.visa.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.visa.mobileEnablement.pushProvisioning.VPSupportedWalletRequest
import com.visa.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.visa.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.visa.mobileEnablement.pushProvisioning.VisaPushProvisioningInterfaceFactory
import com.visa.mobileEnablement.pushProvisioning.VisaPushProvisioningListener

import logging.Logger2

import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

/**
 * JavaScript interface for push provisioning.
 */
class PushProvisioningBridge(
    private val fragment: BaseScreenFragment,
    private val webView: WebView,
    private val appContext: Context
) : VisaPushProvisioningListener {
    /**
     * One Gson instance serializes every SDK response and error sent to the page.
     */
    private val gson = Gson()
    /**
     * requireActivity throws if the fragment is not attached when the bridge is built; the safe
     * cast yields null when the activity is not an IFSActivityController.
     */
    private val activityController: IFSActivityController? =
        fragment.requireActivity() as? IFSActivityController
    /**
     * Stays null until initialize reaches the factory call; getSupportedWallets checks for null,
     * startCardProvisioning does not.
     */
    private var provisioningInterface: VisaPushProvisioningInterface? = null

    @JavascriptInterface
    fun initialize(vpInitRequestJson: String) {
        try {
            // A missing appId or environment key makes getString throw, so the rest of initialize
            // is skipped and the interface is not created.
            val payload = JSONObject(vpInitRequestJson)
            val appId = payload.getString("appId")
            // lowerCase makes the match case-insensitive, e.g. "Production" becomes "production".
            val environmentKey = StringUtils.lowerCase(payload.getString("environment"))
            // Any environment value whose StringUtils.lowerCase result is not "production" selects Sandbox,
            // including unknown values.
            val environment = if (environmentKey == "production") VisaInAppEnvironment.Production
            else VisaInAppEnvironment.Sandbox

            val config = VisaInAppConfig(environment, appId)
            // The SDK is configured before the interface is created from it.
            VisaInAppCore.configure(appContext, config)

            provisioningInterface =
                VisaPushProvisioningInterfaceFactory
                    .createPushProvisioningInterface(this)

            Logger2.logger.debug("Initializing")
            // startCardProvisioning dereferences provisioningInterface with !!, so initialize()
            // must have reached this line first.
            provisioningInterface!!.initialize()
        } catch (e: Exception) {
            // Failures are only logged; the page gets no callback from here.
            Logger2.logger.exception(e, "There was an error parsing VPInitRequest json")
        }
    }

    @JavascriptInterface
    fun getSupportedWallets(vpSupportedWalletRequestJson: String) {
        // If parsing fails, the request still goes ahead with an empty encryptedPayload.
        val supportedWalletRequest = try {
            val payload = JSONObject(vpSupportedWalletRequestJson)
            val encryptedPayload = payload.getString("encryptedPayload")
            VPSupportedWalletRequest(encryptedPayload)
        } catch (e: Exception) {
            Logger2.logger.exception(e, "There was an error parsing VPSupportedWalletRequest json")
            VPSupportedWalletRequest("")
        }

        // A local copy lets the null check smart-cast the mutable property.
        val currentInterface = provisioningInterface
        if (currentInterface == null) {
            Logger2.logger.error("Supported Wallet Failure: push provisioning is not initialized")
            // Before initialization the call is logged and dropped, with no callback to the page.
            return
        }
        Logger2.logger.debug("Getting supported wallets")
        currentInterface.getSupportedWallets(supportedWalletRequest)
    }

    @JavascriptInterface
    fun startCardProvisioning(vpCardProvisioningRequestJson: String) {
        // These defaults are what the fallback request uses when the JSON cannot be parsed;
        // walletName stays "" if its key was not read.
        var walletName = ""
        var walletCode = VPSupportedWalletCode.GooglePayPushProvision
        val cardProvisioningRequest = try {
            val payload = JSONObject(vpCardProvisioningRequestJson)
            val walletCodeRequested = payload.getString("walletCode")
            walletName = payload.getString("walletName")

            // The requested code only decides whether this debug line is logged; walletCode is
            // never reassigned, so the request always uses GooglePayPushProvision.
            if (StringUtils.lowerCase(walletCodeRequested) != "googlepaypushprovision")
                Logger2.logger.debug(
                    "Invalid wallet code provided, using default wallet code"
                )

            VPCardProvisioningRequest(walletCode, walletName)
        } catch (e: Exception) {
            Logger2.logger.exception(e, "There was an error parsing VPCardProvisioningRequest json")
            VPCardProvisioningRequest(walletCode, walletName)
        }

        Logger2.logger.debug("Starting card provisioning")
        provisioningInterface!!.startCardProvisioning(
            appContext,
            cardProvisioningRequest
        )
    }

    /**
     * These functions are implementations from VisaPushProvisioningListener
     */
    override fun initializationSuccess(
        pushProvisioningInterface: VisaPushProvisioningInterface,
        response: VPInitResponse
    ) {
        Logger2.logger.debug("Initialization successful!")
        // The response object is serialized to a JSON string for the page.
        val initResponseJson = gson.toJson(response)
        callWebFunction(
            "initializationSuccess",
            initResponseJson
        )
    }

    override fun initializationFailure(
        pushProvisioningInterface: VisaPushProvisioningInterface,
        error: VPError
    ) {
        reportError("Initialization Failure", error)
    }

    override fun supportedWalletSuccess(
        pushProvisioningInterface: VisaPushProvisioningInterface,
        response: VPSupportedWalletResponse
    ) {
        Logger2.logger.debug("Supported wallets successful!")
        val supportedWalletResponseJson = gson.toJson(response)
        callWebFunction(
            "supportedWalletSuccess",
            supportedWalletResponseJson
        )
    }

    override fun supportedWalletFailure(
        pushProvisioningInterface: VisaPushProvisioningInterface,
        error: VPError
    ) {
        reportError("Supported Wallet Failure", error)
    }

    override fun cardProvisioningSuccess(
        pushProvisioningInterface: VisaPushProvisioningInterface,
        response: VPCardProvisioningResponse
    ) {
        Logger2.logger.debug("Card provisioning successful!")
        val cardProvisioningResponseJson = gson.toJson(response)
        callWebFunction(
            "cardProvisioningSuccess",
            cardProvisioningResponseJson
        )
    }

    override fun cardProvisioningFailure(
        pushProvisioningInterface: VisaPushProvisioningInterface,
        error: VPError
    ) {
        reportError("Card Provisioning Failure", error)
    }

    private fun callWebFunction(webFunctionName: String, jsonParam: String) {
        // The JSON is wrapped in single quotes, so the page receives a string to parse, e.g.
        // initializationSuccess('{...}');. Posting moves the call onto the WebView's UI thread.
        webView.post { webView.evaluateJavascript("$webFunctionName('$jsonParam');", null) }
    }

    private fun reportError(logMessage: String, error: VPError) {
        // Only the description is logged; the whole serialized error goes to the page's
        // processError.
        Logger2.logger.error("$logMessage: ${error.description}")
        val errorJson = gson.toJson(error)
        callWebFunction("processError", errorJson)
    }
}
