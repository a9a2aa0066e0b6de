/*
 * Connects the host banking app to CardAppSDK and only does work when Utils.isLandaRoEnabled
 * allows it. setupCardApp fetches a backend session and uses its tokens and domain to configure
 * and initialize the SDK. After that, launch fetches a fresh session, builds a per-user
 * configuration and opens SDK screens. Object-wide state holds one host listener, which receives
 * launch results and fragment requests, and one pending notification payload, which makes the next
 * launch use launchForNotification. Logouts from several sources all end in
 * startAppropriateScreen: session timeout, inactivity expiry, an invalid or expired backend token,
 * and one initialization error code.
 */
package com.banking.cardhub

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.XSellActivity
import com.banking.bankinglibrary.notifications.ns.NSCoordinator
import com.banking.bankinglibrary.utils.PreferenceKeys
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.worker.LogoutWorker
import com.banking.cardhub.controllers.CardHubController
import com.banking.core.commands.CacheManager
import com.banking.core.commands.OndotSessionsCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.OndotSessionsResponse
import com.banking.core.models.response.ResponseDataList
import com.google.firebase.messaging.RemoteMessage
import com.beltera.mcs.CardAppActivityLifeCycleCallback
import com.beltera.mcs.CardAppLifeCycleOwner
import com.beltera.mcs.sdk.CardAppConfiguration
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration
import com.beltera.mcs.sdk.CardAppDeviceConfiguration
import com.beltera.mcs.sdk.CardAppError
import com.beltera.mcs.sdk.CardAppNotificationData
import com.beltera.mcs.sdk.CardAppResult
import com.beltera.mcs.sdk.CardAppSDK
import com.beltera.mcs.sdk.CardAppScreenParams
import com.beltera.mcs.sdk.CardAppServerConfiguration
import com.beltera.mcs.sdk.CardAppUserConfiguration
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException
import logging.Logger2
import app.landaro.LandaRoPresenter
import router.CardHubRouter
import session.SessionManager
import java.util.UUID

object LandaRoConfigurator {

    private var enabled = false
    /**
     * Pending payload set by extractNotificationData. Launch reads it but does not clear it; the
     * launch listener's completed and failed callbacks reset it to null, so each payload serves
     * one launch.
     */
    private var notificationData: CardAppNotificationData? = null
    /**
     * Only one listener is held, and setLandaRoListener replaces any earlier one. Every call on it
     * is null-safe, so events are dropped while it is unset.
     */
    private var landaRoListener: LandaRoListener? = null

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun setLandaRoListener(landaRoListener: LandaRoListener) {
        this.landaRoListener = landaRoListener
    }

    /**
     * Creates a new presenter and router on each call and wires them into a cycle. The presenter
     * views the controller, the router wraps the controller and holds the presenter, and the
     * controller holds the router.
     */
    fun attachController(controller: CardHubController) {
        val presenter = LandaRoPresenter()
        presenter.attachView(controller)
        val router = CardHubRouter(controller)
        router.setPresenter(presenter)
        controller.setRouter(router)
    }

    /**
     * Nothing tracks earlier registrations, so calling this twice registers a second callback and
     * a second observer.
     */
    fun registerLifecycleCallbacks(app: Application) {
        if (Utils.isLandaRoEnabled()) {
            app.registerActivityLifecycleCallbacks(CardAppActivityLifeCycleCallback())
            ProcessLifecycleOwner.get().lifecycle.addObserver(CardAppLifeCycleOwner())
        }
    }

    /**
     * Works asynchronously and only when the user is logged in. A failed session fetch is dropped
     * by the empty errorCallback, except the invalid or expired token case, which fetchSession
     * turns into startAppropriateScreen.
     */
    fun setupCardApp(app: Application) {
        if (Utils.isLandaRoEnabled()) {
            fetchSession(app.applicationContext, successCallback = { response ->
                initializeLandaRo(
                    app,
                    response.appToken,
                    response.fiToken,
                    response.domain
                )
            }, errorCallback = {})
        }
    }

    /**
     * When the bundle has no params under "sdk_screen_param", result is never invoked.
     */
    fun resolveScreen(extras: Bundle, result: (Fragment) -> Unit) {
        extras.getParcelable<com.beltera.mcs.sdk.CardAppScreenParams>(
            "sdk_screen_param"
        )?.let {
            result.invoke(CardAppSDK.getInstance().getFragmentView(it))
        }
    }

    /**
     * Registers app-level session listeners and initializes the SDK.
     */
    private fun initializeLandaRo(application: Application, appToken: String, fiToken: String, domain: String) {
        // Reads the Google API key from the manifest meta-data.
        val googlePlayServicesKey = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData
            .getString("com.google.android.geo.API_KEY")

        // If the key is missing or empty, no SDK setup happens. The SDK stays uninitialized, and
        // launch then reports an error instead.
        if (googlePlayServicesKey.isNullOrEmpty()) return

        // Combines the two per-session tokens from the backend with the deployment token packaged
        // as a string resource.
        val cardAppDeploymentConfiguration = CardAppDeploymentConfiguration.builder()
            .appToken(appToken)
            .fiToken(fiToken)
            .deploymentToken(application.getString(R.string.app_token))
            .googleAPIKey(googlePlayServicesKey)
            .build()

        // The endpoint is the backend-supplied domain with "/fiserver" appended; for example,
        // domain "d" gives "d/fiserver".
        val cardAppServerConfiguration = CardAppServerConfiguration.builder()
            .endPoint("${domain}/fiserver")
            .disableSSL(false)
            .publicKeys(null)
            .build()

        // Uses an empty push token if none exists yet; launch later sends the real token through
        // updateDevice once NSCoordinator has one.
        val deviceConfig = CardAppDeviceConfiguration.builder()
            .appIcon(R.drawable.icon)
            .deviceUniqueId(getDeviceUniqueId(application))
            .pushNotificationToken(NSCoordinator.getPushToken() ?: "")
            .build()

        val cardAppConfig = CardAppConfiguration.builder(application)
            .deploymentConfiguration(cardAppDeploymentConfiguration)
            .serverConfiguration(cardAppServerConfiguration)
            .deviceConfiguration(deviceConfig)
            .appBranding(null)
            .appADABranding(null)
            .isMultiUserModeEnabled(true)
            .build()

        CardAppSDK.setCardAppLaunchListener(object : CardAppSDK.CardAppLaunchListener {
            override fun onCardAppLaunchCompleted() {
                if (notificationData != null) {
                    notificationData = null
                }
                // Each completed launch restarts the host inactivity timer. When the timer fires,
                // the user is routed through startAppropriateScreen, which also clears the SDK
                // session.
                PreferenceKeys.getInstance().resetTimer()
                PreferenceKeys.getInstance().startInactivityTimer {
                    application.startAppropriateScreen()
                }
            }

            override fun attachFragmentToParent(screenParams: CardAppScreenParams?) {
                // Null screen params are ignored; otherwise the params are passed to the host
                // listener, which attaches the SDK screen.
                screenParams?.let { params ->
                    landaRoListener?.onFragmentAttached(params)
                }
            }

            override fun onCardAppLaunchFailed(errorDetails: CardAppError) {
                if (notificationData != null) {
                    notificationData = null
                }
                // A failure without a message clears the pending notification but is not reported
                // to the listener.
                val errorMsg = errorDetails.message ?: return
                landaRoListener?.onLaunchError(errorMsg)
            }

            override fun exitFromCardApp() {}
        })

        CardAppSDK.setNavigationType(0)

        CardAppSDK.initialize(application, cardAppConfig, object : CardAppSDK.CardAppInitializationListener {
            override fun onCardAppInitialized(cardAppSDK: CardAppSDK) {
                // On success, the only wiring added is step-up handling. completeStepUp answers
                // every request with true and an empty string and shows no prompt.
                cardAppSDK.setCardAppStepUpAuthenticationListener { callback ->
                    completeStepUp(callback)
                }
            }

            override fun onCardAppInitializationFailed(errorDetails: CardAppError) {
                // Only error code 5 routes the user away. Any other initialization failure is
                // ignored, and the SDK stays uninitialized.
                if (errorDetails.errorCode == 5) {
                    application.startAppropriateScreen()
                }
            }

            private fun completeStepUp(callback: CardAppSDK.StepUpAuthenticationCallback) {
                callback.onStepUpAuthenticationCompleted(true, "")
            }
        })

        // Runtime CardAppSessionListener for session expiry handling
        CardAppSDK.getInstance().setSessionListener(object : CardAppSDK.CardAppSessionListener {
            override fun onSessionTimeout() {
                application.startAppropriateScreen()
            }

            // The first entry of responseDataList becomes the new user configuration, so an empty
            // list throws at index 0. On a fetch error the SDK callback is never called; the
            // listener gets the error message or a network-error string instead.
            override fun renewSession(callback: CardAppSDK.OnCardAppSessionCreationCallback) {
                fetchSession(
                    application.applicationContext,
                    successCallback = { response: OndotSessionsResponse ->
                        response.responseDataList[0].let {
                            val userConfiguration = buildUserConfiguration(
                                it.subscriberReferenceId,
                                it.ssoPayload
                            )
                            // The SDK receives the session before the host inactivity timer
                            // restarts.
                            callback.onSessionCreated(userConfiguration)
                            PreferenceKeys.getInstance().resetTimer()
                        }
                    },
                    errorCallback = { errorDetail: ErrorResponse ->
                        landaRoListener?.onLaunchError(
                            errorDetail.message
                                ?: application.getString(R.string.no_data_network_error)
                        )
                    },
                )
            }

            // Activity inside the SDK keeps the host inactivity timer from expiring.
            override fun updateHostAppSessionTime() {
                PreferenceKeys.getInstance().resetTimer()
            }
        })
    }

    /**
     * Shared by launch and renewSession so both build the user configuration the same way.
     */
    fun buildUserConfiguration(referenceId: String, ssoPayload: String): CardAppUserConfiguration =
        CardAppUserConfiguration.builder()
            .subscriberReferenceId(referenceId)
            .ssoPayload(ssoPayload)
            .build()

    private fun fetchSession(
        context: Context,
        successCallback: (OndotSessionsResponse) -> Unit,
        errorCallback: (ErrorResponse) -> Unit,
    ) {
        // When the user is logged out, neither callback runs, so callers receive no signal at all.
        if (!SessionManager.getInstance().isLoggedIn()) return
        OndotSessionsCommand(context, object : OndotSessionsCommand.Callback {
            override fun onSuccess(response: OndotSessionsResponse) {
                successCallback(response)
            }

            override fun onError(response: ErrorResponse) {
                // An error message containing exactly "Token is invalid/expired" skips
                // errorCallback and forces a logout route. Any other error, including one with a
                // null message, goes to errorCallback.
                if (response.message?.contains("Token is invalid/expired") == true) {
                    context.startAppropriateScreen()
                } else {
                    errorCallback(response)
                }
            }
        }).execute()
    }

    fun clearSession() {
        // Checks that the SDK is initialized before getInstance is called on it.
        if (isSdkInitialized() && Utils.isLandaRoEnabled()) {
            CardAppSDK.getInstance().clearCardAppSession()
        }
    }

    /**
     * Any exception from getInstance counts as not initialized.
     */
    fun isSdkInitialized(): Boolean = try {
        CardAppSDK.getInstance() != null
    } catch (e: Exception) {
        false
    }

    /**
     * Runs under the object's monitor. ANDROID_ID is hashed into a name-based (MD5) UUID, so the
     * same ANDROID_ID always gives the same id. A null ANDROID_ID throws at the !! operator.
     */
    @Synchronized
    fun getDeviceUniqueId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return UUID.nameUUIDFromBytes(androidId!!.toByteArray(charset("utf8"))).toString()
    }

    @Throws(CardAppNotInitializedException::class)
    fun getSdkResources(resources: Resources, context: Context): Resources =
        CardAppSDK.getInstance().getSDKRes(resources, context)

    /**
     * Checks readiness synchronously, then does the rest inside the async session callback. Each
     * launch fetches a new session rather than reusing the one from setupCardApp.
     */
    fun launch(context: Context) {
        if (!isSdkInitialized()) {
            landaRoListener?.onLaunchError(
                context.getString(R.string.no_data_try_again_title),
            )
            return
        }
        fetchSession(context, successCallback = { response ->
            val sessionParams: ResponseDataList =
                response.responseDataList[0]
            val userConfiguration = buildUserConfiguration(
                sessionParams.subscriberReferenceId,
                sessionParams.ssoPayload,
            )
            // Update push token before (re)launching
            val token = NSCoordinator.getPushToken()
            Logger2.log("FCM TOKEN:: $token")
            if (token != null) {
                // Runs only when a push token exists. The device update is asynchronous and does
                // not block the launch below.
                val deviceConfig = CardAppDeviceConfiguration.builder()
                    .appIcon(R.drawable.icon)
                    .deviceUniqueId(getDeviceUniqueId(context))
                    .pushNotificationToken(token)
                    .build()
                CardAppSDK.getInstance().updateDevice(context, deviceConfig) { result ->
                    onUpdateDeviceResult(result)
                }
            }
            landaRoListener?.onLaunchSuccess()
            PreferenceKeys.getInstance().resetTimer()
            val notifData = notificationData
            if (notifData != null) {
                // A pending notification payload makes this launch open the notification's target
                // instead of the default entry screen.
                CardAppSDK.getInstance().launchForNotification(context, userConfiguration, notifData)
            } else {
                CardAppSDK.getInstance().launch(context, userConfiguration)
            }
        }, errorCallback = { errorDetail: ErrorResponse ->
            landaRoListener?.onLaunchError(
                errorDetail.message
                    ?: context.getString(R.string.no_data_network_error)
            )
        })
    }

    private fun onUpdateDeviceResult(result: CardAppResult) {
        // The device update result is not used
    }

    /**
     * Clears the SDK session and CacheManager before routing anywhere. The XSell path skips the
     * logout work.
     */
    fun Context.startAppropriateScreen() {
        clearSession()
        CacheManager.clear()
        if (Utils.isXSellEnabled()) {
            startActivity(buildIntent(this, XSellActivity::class.java))
        } else {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            if (Utils.isAppInForeground()) {
                // Queued only while the app is in the foreground. The work needs a network
                // connection, and the unique name with KEEP means an already pending logout is not
                // replaced.
                val mWorkRequest = OneTimeWorkRequest.Builder(LogoutWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                WorkManager.getInstance(Utils.getAppContext())
                    .enqueueUniqueWork("landaro-logout", ExistingWorkPolicy.KEEP, mWorkRequest)
            }
            // Login opens whether or not the logout work was queued.
            startActivity(buildIntent(this, LoginActivity::class.java))
        }
    }

    /**
     * NEW_TASK is needed because these intents may be started from an Application context, and
     * starting an activity from a non-activity context requires it. CLEAR_TOP finishes any
     * activities above an existing instance of the destination.
     */
    private fun buildIntent(context: Context, destination: Class<*>): Intent =
        Intent(context, destination).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("keyRestartGroup", true)
        }

    /**
     * remoteMessage is typed Any but cast to RemoteMessage, so any other type throws
     * ClassCastException. Messages are dropped while the SDK is uninitialized.
     */
    fun onNotificationReceived2(
        context: Context,
        launchIntent: Intent,
        remoteMessage: Any,
    ) {
        if (!isSdkInitialized()) return
        CardAppSDK.getInstance()
            .onNotificationReceived(context, launchIntent, remoteMessage as RemoteMessage)
    }

    /** Returns true when intent carries a CardApp notification. */
    fun extractNotificationData(intent: Intent): Boolean {
        // Returns true whenever the key is present, even if its value is null; in that case any
        // earlier pending payload is cleared. A later notification overwrites an unconsumed one.
        if (intent.hasExtra("cardAppNotificationData")) {
            notificationData = intent.getSerializableExtra("cardAppNotificationData")
                    as CardAppNotificationData?
            return true
        }
        return false
    }

    /**
     * Host-side hooks. onLaunchError receives SDK error text, backend error text, or a
     * string-resource fallback.
     */
    interface LandaRoListener {
        fun onLaunchSuccess()
        fun onLaunchError(message: String)
        fun onFragmentAttached(screenParams: Parcelable)
    }
}
