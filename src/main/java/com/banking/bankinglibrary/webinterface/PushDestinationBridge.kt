/*
 * Lets the web page register or delete this device's push destination, sync it against the server
 * list, and read or toggle the Pulsate push feature. Results go back to the page as calls to named
 * JavaScript functions run on the WebView. The bridge adds itself as a listener on the
 * NSCoordinator singleton when it is built, and unregister removes it. Coordinator callbacks send
 * DELETE outcomes to the delete result and every other tag to the registration result.
 * Registration first makes sure a push token exists, enabling FCM if needed. It then reports an
 * existing destination at once, or starts a new registration and waits for the coordinator
 * callbacks.
 */
package com.banking.bankinglibrary.webinterface

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.banking.bankinglibrary.notifications.ns.Destination
import com.banking.bankinglibrary.notifications.ns.NSCoordinator
import com.banking.bankinglibrary.notifications.ns.NSListener
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.viewmodel.PushDestinationViewModel

import logging.Logger2

import fcm.FcmDestinations
import destinations.DestinationRepository
import pulsate.PulsateManager
import session.SessionManager

/**
 * JavaScript bridge that registers the device for push notifications.
 */
class PushDestinationBridge(private val context: Context, private val webView: WebView) : NSListener {
    /**
     * The view model is only touched in unregister, where it is released.
     */
    private val viewModel: PushDestinationViewModel = PushDestinationViewModel()
    private val coordinator = NSCoordinator.getInstance()

    init {
        // From construction until unregister, every coordinator success or failure reaches this
        // instance.
        coordinator.addListener(this)
    }

    // override the NSListener methods
    override fun onDestinationSuccess(nse: NSCoordinator.NSEnum?) {
        // Only the DELETE tag is a delete outcome; any other tag, including null, is handled as a
        // registration result.
        when (nse) {
            NSCoordinator.NSEnum.DELETE -> {
                Logger2.logger.debug("deletePushDestination completed successfully")
                notifyDeletePushDestinationResult(success = true)
            }
            else -> onRegisterSuccess(nse)
        }
    }

    /**
     * A non-DELETE failure reaches the page as a registration error carrying the tag, e.g. UPDATE
     * gives "NS Failure with tag UPDATE", and null gives "NS Failure with tag null".
     */
    override fun onDestinationFailure(nse: NSCoordinator.NSEnum?) {
        when (nse) {
            NSCoordinator.NSEnum.DELETE -> {
                Logger2.logger.error("deletePushDestination completed with an error")
                notifyDeletePushDestinationResult(success = false)
            }
            else -> onRegisterFailure(nse)
        }
    }

    /**
     * Detaches this bridge from the coordinator and releases the view model.
     */
    fun unregister() {
        // After this, coordinator callbacks no longer reach this bridge.
        coordinator.removeListener(this)
        viewModel.release()
    }

    private fun onRegisterSuccess(nse: NSCoordinator.NSEnum?) {
        // If no stored destination matches the current FCM id, buildDestinationJson yields null
        // and the page gets a literal null second argument.
        val device = DestinationRepository.findDestination(FcmDestinations.getUserFCMDestinationId())
        sendRegisterResult(nse, buildDestinationJson(device))
    }

    private fun onRegisterFailure(nse: NSCoordinator.NSEnum?) {
        reportRegisterError("NS Failure with tag $nse")
    }

    // Formats the destination as a JavaScript object literal.
    private fun buildDestinationJson(device: Destination?): String? =
        device?.let {
            "{contactId: '${it.contactId}'," +
            "contactInfo: '${it.contactInfo}'," +
            "protocol: '${it.protocol.mValue}'}"
        }

    private fun notifyDeletePushDestinationResult(success: Boolean) {
        // The Boolean is written unquoted, so the page receives true or false rather than a
        // string.
        runScript("deletePushDestinationComplete($success)")
    }

    private fun reportRegisterError(message: String) {
        Logger2.logger.error("registerPushDestination completed with an error: $message")
        runScript("registerPushDestinationError('$message')")
    }

    private fun sendRegisterResult(nse: NSCoordinator.NSEnum?, contactJson: String? = null) {
        Logger2.logger.debug("registerPushDestination completed successfully: $nse")
        // The tag name is quoted and a null tag becomes the text 'null'; contactJson is inserted
        // raw, so it arrives as an object literal or the bare word null, e.g.
        // registerPushDestinationResult('EXISTING', null).
        runScript("registerPushDestinationResult('${nse?.name}', $contactJson)")
    }

    private fun sendPulsateStatus(status: String) {
        // Status is one of "active", "inactive" or "disabled", as chosen in getPulsateStatus.
        runScript("returnPulsateStatus('$status')")
    }

    private fun setupPushDestination() {
        Logger2.logger.debug("Setting up push destination for device...")
        when {
            FcmDestinations.destinationExists() -> {
                Logger2.logger.debug(
                    "Push destination ${FcmDestinations.getUserFCMDestinationId()} already exists... "
                )
                // An existing destination is reported straight away with the EXISTING tag and no
                // contact object, without going through the coordinator.
                sendRegisterResult(NSCoordinator.NSEnum.EXISTING)
            }
            // When registration starts and returns true, nothing is sent from here; the page's
            // answer comes from the listener callbacks above.
            FcmDestinations.registerDestination() -> {}
            else -> {
                // A refused registration is reported through the failure path tagged UPDATE.
                onRegisterFailure(NSCoordinator.NSEnum.UPDATE)
            }
        }
    }

    private fun sendToggleResult(success: Boolean) {
        // Unlike the delete result, the flag is quoted, so the page receives the string 'true' or
        // 'false'.
        runScript("togglePulsateComplete('$success')")
    }

    private fun runScript(script: String) {
        // JavascriptInterface methods run off the UI thread, and the WebView must be used on its
        // UI thread, so each script is posted there.
        webView.post { webView.evaluateJavascript(script, null) }
    }

    @JavascriptInterface
    fun registerPushDestination() {
        // A usable push token lets setup run at once; otherwise FCM is enabled first.
        if (!Utils.isNullOrEmpty(NSCoordinator.getPushToken())) {
            setupPushDestination()
        } else {
            Logger2.logger.debug("Device toke does not exist. Enabling FCM.")
            // Setup runs only when enabling succeeds; on failure nothing is sent to the page.
            FcmDestinations.enableFcm(context) { task ->
                if (task.isSuccessful) setupPushDestination()
            }
        }
    }

    @JavascriptInterface
    fun deletePushDestination(destinationId: String) {
        // Only this device's own destination id starts a deletion, whose outcome arrives via the
        // DELETE callbacks; any other id is answered false immediately.
        if (destinationId == FcmDestinations.getUserFCMDestinationId()) FcmDestinations.deleteDestination()
        else notifyDeletePushDestinationResult(false)
    }

    @JavascriptInterface
    fun syncDestinations(destinations: Array<String>) {
        // When the page's list lacks this device's destination id, the stored record and the local
        // id are dropped; an empty array clears them whenever one exists. Nothing is reported
        // back.
        if (FcmDestinations.destinationExists() && !destinations.contains(FcmDestinations.getUserFCMDestinationId())) {
            DestinationRepository.removeDestination(FcmDestinations.getUserFCMDestinationId())
            FcmDestinations.clearDestination()
        }
    }

    @JavascriptInterface
    fun getPulsateStatus() {
        sendPulsateStatus(
            status = when {
                // Allowed and not risk-blocked gives "active" or "inactive" from the feature flag;
                // otherwise "disabled".
                Utils.isPulsateExperienceAllowed() && !SessionManager.getInstance().isRiskBlocked ->
                    if (PulsateManager.getInstance().isPushFeatureEnabled) "active" else "inactive"
                else -> "disabled"
            }
        )
    }

    @JavascriptInterface
    fun togglePulsate(isOn: Boolean) {
        when {
            // Toggling checks only isPulsateExperienceAllowed, not the risk block that
            // getPulsateStatus also checks.
            Utils.isPulsateExperienceAllowed() -> {
                PulsateManager.getInstance().setPushFeatureEnabled(isOn)
                sendToggleResult(true)
            }
            else -> sendToggleResult(false)
        }
    }
}
