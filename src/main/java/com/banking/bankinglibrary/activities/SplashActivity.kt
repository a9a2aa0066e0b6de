/*
 * Runs the launch screen: it holds the system splash, clears web and session state on a fresh
 * start, and records whether this run is a new install or an upgrade. It then starts pre-login
 * config work and sends the user to login once that config arrives or is already cached. The
 * listener callback and the delayed main-thread message both end in scheduleLoginLaunch, which
 * enforces a three-second minimum and waits on CallSignHelper before calling handleLoginFlow. That
 * method either opens login directly or, with the modern UI and the pre-login flags on, reveals a
 * Compose sheet fed by mutable states. loginLaunched and the companion isSplashVisible flag are
 * the shared state that stop repeat launches and release the system splash.
 */
package com.banking.bankinglibrary.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.branding.BrandingTheme
import com.banking.bankinglibrary.branding.MUIBrandingManager
import com.banking.bankinglibrary.callsign.CallSignHelper
import com.banking.bankinglibrary.interfaces.NetworkEventListener
import com.banking.bankinglibrary.login.MessageOfDayBottomSheet
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration
import com.banking.bankinglibrary.utils.AppConstants
import com.banking.bankinglibrary.utils.AppLaunchState
import com.banking.bankinglibrary.utils.AppRatingsHelper
import com.banking.bankinglibrary.utils.ConfigCache
import com.banking.bankinglibrary.utils.CryptoUtils
import com.banking.bankinglibrary.utils.MessageOfTheDayHelper
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.AppStringsProvider
import com.banking.bankinglibrary.utils.RootDetector
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.worker.PreLoginConfigWorker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger2
import java.io.File
import javax.inject.Inject
import databinding.PreLoginBinding
import app.config.ConfigLookup
import prefs.PreferenceKeyNames
import tracking.AnalyticsTracker
import session.SessionManager
import presenter.ControllerPresenter
import listeners.MessageListener

/**
 * Registers itself with the SessionManager data store under AppConstants.LISTENER_KEY from onStart
 * and onResume until onPause, which is how config responses reach
 * onUnsecuredConfigResponseReceived.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), MessageListener, NetworkEventListener {

    // region Core
    private lateinit var preLoginLayoutBinding: PreLoginBinding
    /**
     * Like the binding, this is initialized only when the modern login UI is enabled;
     * showPreLoginScreen is reached only through handleLoginFlow's modern branch, so it never
     * reads the property uninitialized.
     */
    private lateinit var composeView: ComposeView
    /**
     * Name of the shared-preferences file that deleteSecuredPrefsFile removes on every create.
     */
    private val prefsFileName = "securedPreferenceFile"
    private val dataStore: SessionManager = SessionManager.getDataStore()
    // endregion

    @Inject
    @JvmField
    var loginLauncher: ControllerPresenter? = null

    // region Compose state
    private var signUpVisible = mutableStateOf(false)
    /**
     * Each of these states is read inside setContent, so writing a new value recomposes the bottom
     * sheet without calling setContent again.
     */
    private var signUpLabel = mutableStateOf("")
    private var loginButtonLabel = mutableStateOf("")
    private var messageOfTheDayTitle = mutableStateOf("")
    private var messageOfTheDay = mutableStateOf("")
    /**
     * Stays null until Glide delivers the branding image, so the sheet must cope with no image.
     */
    private var loginImage = mutableStateOf<ImageBitmap?>(null)
    private val brandingTheme = mutableStateOf<BrandingTheme?>(null)

    /**
     * Reset on every onStart, so coming back to this activity restarts the three-second minimum
     * that scheduleLoginLaunch enforces.
     */
    private var startTimeMillis = 0L
    /**
     * Set by startLoginActivity; once true, scheduleLoginLaunch ignores the cached-config timer,
     * later config responses and polling retries, so login is not opened twice by those paths.
     */
    private var loginLaunched = false
    // endregion

    // region Handler
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Every message, whatever its what value, re-enters scheduleLoginLaunch with null, so a
        // config message passed earlier is not carried into retries. Running on the main looper
        // keeps the login flow on the UI thread.
        override fun handleMessage(msg: Message) {
            Logger2.debugLog("mHandler handleMessage " + System.currentTimeMillis())
            scheduleLoginLaunch(null)
        }
    }

    /**
     * A single instance, so removeCallbacks in startLoginActivity and showPreLoginScreen cancels
     * exactly the pending auto-login.
     */
    private val autoLoginRunnable = Runnable { moveToLoginAutomatically() }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The system splash stays until showPreLoginScreen clears the flag; on the direct-login
        // path it is never cleared and the activity finishes instead.
        splashScreen.setKeepOnScreenCondition { isSplashVisible }
        PreferenceStore.putBoolean("isInteractedWithLoginMessage", false)

        if (Utils.isModernLoginUIEnabled()) {
            preLoginLayoutBinding = PreLoginBinding.inflate(layoutInflater)
            addContentView(preLoginLayoutBinding.root, true)
            actionBar.setActionBarVisibility(false)
            composeView = findViewById(R.id.pre_login_compose_view)

            // Composed once here; populatePreLoginPageFields later fills the states, which
            // triggers recomposition.
            composeView.setContent {
                unnamed.MUITheme(brandingTheme.value) {
                    MessageOfDayBottomSheet(
                        brandingLoginImage = loginImage.value,
                        signupButtonLabel = signUpLabel.value,
                        isSignUpAvailable = signUpVisible.value,
                        loginButtonLabel = loginButtonLabel.value,
                        messageOfTheDayTitle = messageOfTheDayTitle.value,
                        messageOfTheDayDetail = messageOfTheDay.value,
                        signUpButtonClicked = { openRegistration() },
                        loginButtonClicked  = { proceedToLogin() }
                    )
                }
            }

            // Hidden until showPreLoginScreen, so the sheet never flashes when login opens
            // directly.
            composeView.visibility = View.GONE
        }

        // Only on a fresh create; recreation from saved state keeps cookies, web storage and
        // session data.
        if (savedInstanceState == null) clearSessionState()
        if (Utils.isDeviceRooted() && RootDetector.isRooted()) {
            Logger2.debugLog("This device is rooted!")
            RootDetector.setRooted(true)
        }
        // Runs on every create, not only on install or upgrade.
        deleteSecuredPrefsFile()

        // Three cases: no stored version means recordAppState decides between new install and
        // upgrade; a stored version different from the current one means upgrade; an equal version
        // leaves app_state untouched.
        if (!PreferenceStore.contains("CMA_APP_VERSION")) {
            recordAppState()
            PreferenceStore.putString("CMA_APP_VERSION", Utils.getAppVersion())
        } else if (PreferenceStore.contains("CMA_APP_VERSION") &&
            PreferenceStore.getString("CMA_APP_VERSION") != Utils.getAppVersion()) {
            PreferenceStore.putString("CMA_APP_VERSION", Utils.getAppVersion())
            PreferenceStore.putString("app_state", AppLaunchState.APP_UPGRADE.stateName)
        }
    }

    override fun onPause() {
        Logger2.debugLog("onPause")
        super.onPause()
        // The listener is registered again in onResume and in scheduleUnSecureConfigService,
        // which runs from onStart.
        dataStore.registerListener(AppConstants.LISTENER_KEY, null)
    }

    override fun onResume() {
        Logger2.debugLog("onResume")
        super.onResume()
        // Re-registers after onPause cleared it, and refreshes the sheet so labels and image
        // reflect config fetched in the meantime.
        dataStore.registerListener(AppConstants.LISTENER_KEY, this)
        if (Utils.isModernLoginUIEnabled()) populatePreLoginPageFields()
    }

    override fun onStart() {
        Logger2.debugLog("onStart")
        super.onStart()
        // startTimeMillis is recorded after continueSplash has already posted any cached-config
        // message.
        continueSplash()
        startTimeMillis = System.currentTimeMillis()
    }
    // endregion

    /* ---------------------------------------------------------------------
        UI & populate logic
       --------------------------------------------------------------------*/
    private fun populatePreLoginPageFields() {
        Logger2.debugLog("populatePreLoginPageFields")
        // May be null; the label lookup uses a safe call and signUpVisible checks it explicitly.
        val loginPage = ConfigLookup.get(LoginPageConfiguration::class.java)

        // Always the light branding theme, whatever the system setting.
        brandingTheme.value = MUIBrandingManager.getBrandingTheme(MUIBrandingManager.PreferredTheme.LIGHT)
        signUpLabel.value = Utils.getLabelForLocationOrSignUp("SignUp")

        loginButtonLabel.value = AppStringsProvider.getLabel(
            R.string.Btn_Login_Label,
            loginPage?.loginButtonLabelsMap
        )

        messageOfTheDayTitle.value = MessageOfTheDayHelper.getMessageOfTheDayTitle()
        // The formatted message is turned into a plain String for the Compose state.
        messageOfTheDay.value = Utils.formatText(MessageOfTheDayHelper.getMessageOfTheDay()).toString()

        // True only when the login-page config exists and its registration link is non-null; a
        // missing config hides sign-up.
        signUpVisible.value = loginPage != null && loginPage.registrationData.link != null

        val storedImageUrl = PreferenceStore.getStringForKey("KEY_LOGIN_IMAGE_CURRENT_URL", "")
        // Loaded with the application context, so the request is tied to the app rather than this
        // activity.
        Glide.with(applicationContext)
            .load(storedImageUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Writing the state recomposes the sheet with the converted bitmap.
                    loginImage.value = resource.toBitmap().asImageBitmap()
                }

                // Nothing is reset here, so the sheet keeps showing the last delivered bitmap.
                override fun onLoadCleared(placeholder: Drawable?) { /* no-op */ }
            })
    }

    /* ---------------------------------------------------------------------
            Login-flow helpers
       --------------------------------------------------------------------*/
    private fun handleLoginFlow(message: Message?) {
        Logger2.debugLog(
            "handleLoginFlow isModernLogin " + isModernLogin()
                    + " shouldShowPreLogin " + shouldShowPreLogin()
                    + " isFirstTimeOnlyPreLogin " + isFirstTimeOnlyPreLogin()
                    + "  shouldDisplayPreLoginScreen " + shouldDisplayPreLoginScreen()
        )
        // The first match wins: modern UI off means direct login; modern UI on but the pre-login
        // rule false also means direct login; only otherwise is the sheet shown.
        when {
            !isModernLogin() -> {
                Logger2.debugLog("Modern login UI is disabled.")
                startLoginActivity(message)
            }
            !shouldDisplayPreLoginScreen() -> {
                Logger2.debugLog("Pre-login screen is not always shown.")
                startLoginActivity(message)
            }
            else -> {
                Logger2.debugLog("Showing pre-login screen.")
                showPreLoginScreen()
            }
        }
    }

    /**
     * Reduces to: show-always is on and either first-time-only is off or the sheet is not yet
     * recorded as displayed. For example, always on, first-time-only on, displayed false gives
     * true; with displayed true it gives false; always off gives false.
     */
    private fun shouldDisplayPreLoginScreen(): Boolean {
        val preLoginShowAlways = Utils.isPreLoginShowAlways()
        val isFirstTimeOnlyPreLogin = Utils.isPreLoginOnlyShowFirstTime()
        val preLoginWasDisplayed = wasPreLoginDisplayed()
        Logger2.debugLog("shouldDisplayPreLoginScreen " +
                "preLoginShowAlways $preLoginShowAlways " +
                "preLoginOnlyShowFirstTime $isFirstTimeOnlyPreLogin " +
                "preLoginWasDisplayed $preLoginWasDisplayed")
        return !(preLoginShowAlways && isFirstTimeOnlyPreLogin && preLoginWasDisplayed)
                && ((preLoginShowAlways && isFirstTimeOnlyPreLogin && !preLoginWasDisplayed)
                || (preLoginShowAlways && !isFirstTimeOnlyPreLogin))
    }
    private fun shouldShowPreLogin() = Utils.isPreLoginShowAlways()
    private fun isFirstTimeOnlyPreLogin() = Utils.isPreLoginOnlyShowFirstTime()
    private fun isModernLogin() = Utils.isModernLoginUIEnabled()
    /**
     * Reads false until something writes this key.
     */
    private fun wasPreLoginDisplayed() = PreferenceStore.getBoolean("onlyShowForFirstTimeLoginUsers", false)

    /**
     * If this arrives inside the three-second window, the delayed retry passes null, so this
     * message reaches LoginActivity only when it arrives after the window.
     */
    override fun onUnsecuredConfigResponseReceived(msg: Message) {
        Logger2.debugLog("onUnsecuredConfigResponseReceived")
        scheduleLoginLaunch(msg)
    }

    // region Launch Login-Activity
    private fun startLoginActivity(message: Message?) {
        Logger2.debugLog("startLoginActivity")
        // Cancels the pending auto-login so a manual tap does not start login a second time.
        handler.removeCallbacks(autoLoginRunnable)
        syncAppRatingsSetting()

        val launcher = loginLauncher
        // The injected presenter is used only when config is loaded; otherwise login opens through
        // an explicit intent.
        if (launcher != null && Utils.isConfigLoaded()) {
            launcher.present(applicationContext, message)
        } else {
            val intent = Intent(Utils.getAppContext(), LoginActivity::class.java)
            // Net effect of the branches below: CanGoBackToPreLogin ends up true only when the
            // modern UI is on and the pre-login rule holds; in every other case the intent gets
            // CLEAR_TOP and false.
            intent.putExtra("CanGoBackToPreLogin", shouldDisplayPreLoginScreen())

            Logger2.debugLog("shouldDisplayPreLoginScreen " + shouldDisplayPreLoginScreen())
            if (isModernLogin()) {
                if (isModernLogin() && !shouldDisplayPreLoginScreen()) {
                    Logger2.debugLog("clearing top as we don't want to show pre-login " +
                            "setting CAN_GO_BACK_TO_PRE_LOGIN = false")
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("CanGoBackToPreLogin", false)
                }
            } else {
                Logger2.debugLog("clearing top as we don't want to show pre-login " +
                        "setting CAN_GO_BACK_TO_PRE_LOGIN = false")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("CanGoBackToPreLogin", false)
            }

            // A null message or one whose arg1 is 2002 adds no extra; any other message goes in as
            // a Parcelable extra.
            if (message != null && message.arg1 != 2002)
                intent.putExtra("KEY_ERROR_ON_UNSECURED_CONFIG", message)

            startActivity(intent)
            overridePendingTransition(R.anim.activity_right_slide_in, R.anim.activity_right_slide_out)
        }

        // Set on both the presenter and intent paths.
        loginLaunched = true
        // The splash stays in the back stack only when the pre-login sheet is part of the flow, so
        // back from login can return to it.
        if (!isModernLogin() || !shouldDisplayPreLoginScreen()) finish()
    }
    // endregion


    // region Pre-login screen
    private fun showPreLoginScreen() {
        Logger2.debugLog("showPreLoginScreen")
        // Releases the system splash held by the keep-on-screen condition in onCreate.
        isSplashVisible = false

        populatePreLoginPageFields()
        // Shown only after the fields are filled, so the sheet first appears with current labels.
        composeView.visibility = View.VISIBLE

        // A stored value under either secure key schedules login after 1500 ms; removing first
        // leaves at most one pending run when this method is called again.
        if (CryptoUtils.readSecure(PreferenceKeyNames.getSecureKey()) != null ||
            CryptoUtils.readSecure(PreferenceKeyNames.getSecureKey(true)) != null) {
            handler.removeCallbacks(autoLoginRunnable)
            handler.postDelayed(autoLoginRunnable, 1500L)
        }
    }
    // endregion

    // region Compose actions
    private fun openRegistration() =
        startActivity(Intent(applicationContext, RegistrationActivity::class.java)
            .putExtra("WEBVIEW_REQUEST_URL", ConfigLookup.get(LoginPageConfiguration::class.java).registrationData.link))

    /**
     * Not gated by loginLaunched, so the sheet's button opens login even after an earlier launch.
     */
    private fun proceedToLogin() = startLoginActivity(null)

    private fun moveToLoginAutomatically() {
        Logger2.debugLog("Moving to login screen automatically")
        startLoginActivity(null)
    }
    // endregion

    // region Helper utilities
    private fun continueSplash() {
        Logger2.debugLog("continueSplash")
        AnalyticsTracker.track(this)
        // Analytics tracking comes first, then the config work and listener registration.
        scheduleUnSecureConfigService()
    }
    private fun syncAppRatingsSetting() {
        // Only acts when the institution config enables ratings; ratings are then on exactly when
        // a consumer_secret is stored. With ratings disabled in config the current setting is left
        // as is.
        if (ConfigLookup.get(FISpecificConfiguration::class.java).appRatings.isEnabled) {
            if (PreferenceStore.getString("consumer_secret") != null) {
                AppRatingsHelper.setAppRatingsEnabled(true)
            } else {
                AppRatingsHelper.setAppRatingsEnabled(false)
            }
        }
    }
    private fun clearSessionState() {
        clearWebCookies()
        clearWebStorage()
        // Clears the session data store as well as web state.
        SessionManager.getDataStore().clear(null)
    }
    private fun recordAppState() {
        if (!hasPriorInstall()) {
            PreferenceStore.putString("app_state", AppLaunchState.APP_NEW_INSTALL.stateName)
        } else {
            PreferenceStore.putString("app_state", AppLaunchState.APP_UPGRADE.stateName)
        }
    }
    /**
     * Any of these keys means an earlier install that had not stored CMA_APP_VERSION, so the run
     * counts as an upgrade.
     */
    private fun hasPriorInstall(): Boolean = (
            PreferenceStore.contains("rememberDevice") ||
                    PreferenceStore.contains("RDC_flash_mode") ||
                    PreferenceStore.contains("LOGIN_STATUS") ||
                    PreferenceStore.contains(PreferenceKeyNames.getStorageKey()) ||
                    PreferenceStore.contains("unsecureConfigStatus") ||
                    PreferenceStore.contains("updateAcc"))
    private fun deleteSecuredPrefsFile() {
        // Path is built from this package's shared_prefs directory and the fixed file name.
        val file = File("/data/data/$packageName/shared_prefs/$prefsFileName.xml")
        if (file.exists()) file.delete()
    }
    private fun clearWebStorage() = WebStorage.getInstance().deleteAllData()
    private fun clearWebCookies() {
        // getInstance requires an earlier createInstance call, so this must come before sync.
        CookieSyncManager.createInstance(this)
        CookieManager.getInstance().removeAllCookie()
        CookieSyncManager.getInstance().sync()
    }
    // endregion

    // region Message/Event handling
    override fun onMessageReceived(msg: Message) {
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_HOME) {
            // Every delayed send here uses what = 0, so without the modern UI this cancels any
            // pending login launch. The key is consumed; with the modern UI the activity stays open
            // on the pre-login screen and the pending launch continues.
            if (!Utils.isModernLoginUIEnabled()) {
                handler.removeMessages(0)
                finish()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    @Synchronized
    private fun scheduleLoginLaunch(message: Message?) {
        Logger2.debugLog("scheduleLoginLaunch")
        if (!loginLaunched) {
            // Enforces at least three seconds after onStart: started at T with a response at
            // T+1200, this posts a retry that fires at T+4200 and re-enters with null.
            if (startTimeMillis + 3000 > System.currentTimeMillis()) {
                handler.sendEmptyMessageDelayed(0, 3000L)
            } else {
                val callSignHelper = CallSignHelper
                // Polls every 10 ms through the handler until CallSignHelper reports done; the
                // waiting branch calls startWaiting again on each poll.
                when {
                    callSignHelper.isWaiting() -> {
                        Logger2.debugLog("CallSign start waiting.")
                        callSignHelper.startWaiting()
                        handler.sendEmptyMessageDelayed(0, 10L)
                    }
                    callSignHelper.isDone() -> {
                        Logger2.debugLog("CallSign done waiting.")
                        handleLoginFlow(message)
                    }
                    else -> {
                        Logger2.debugLog("CallSign messed up")
                        handler.sendEmptyMessageDelayed(0, 10L)
                    }
                }
            }
        }
    }

    private fun scheduleUnSecureConfigService() {
        Logger2.debugLog("scheduleUnSecureConfigService")
        dataStore.registerListener(AppConstants.LISTENER_KEY, this)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Config work is enqueued only while the app is in the foreground; otherwise only the
        // cached-config path below can move things on.
        if (Utils.isAppInForeground()) {
            val request = OneTimeWorkRequestBuilder<PreLoginConfigWorker>()
                .setConstraints(constraints)
                .build()

            WorkManager.getInstance(Utils.getAppContext()).enqueueUniqueWork(
                "pre-login-splash",
                ExistingWorkPolicy.KEEP,  //Keep existing work if already queued so multiple non-unique workers are not scheduled
                request
            )
        }
        // With cached config the flow does not wait for the network and proceeds after three
        // seconds; whichever path launches first sets loginLaunched and the other is ignored.
        if (ConfigCache.isConfigCached()) {
            Logger2.debugLog("found config in cache")
            handler.sendEmptyMessageDelayed(0, 3000L)
        }
    }
    // endregion

    companion object {
        /**
         * Process-wide, so once cleared it stays false for later SplashActivity instances in the
         * same process and the system splash is no longer held.
         */
        private var isSplashVisible = true
    }
}
