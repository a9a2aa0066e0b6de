/*
 * Runs the login screen in one of two forms, a legacy View layout or a Compose screen, picked each
 * time by Utils.isModernLoginUIEnabled(). Both forms collect a user name and password into the
 * companion fields encryptedUserName and password, then continueLogin either launches
 * FirstTimeLoginMigrationActivity through loginResultLauncher or starts CallSignHelper
 * authentication with this fragment as listener. onAuthTokenReady submits the token and
 * onAuthComplete validates the credentials, handles remember-me and calls handleMfaStatus, which
 * opens an MFA activity, reports success or falls back to a credential login. Server errors reach
 * onMessage and launch flags reach handleIntentExtras; both become alert dialogs. Dialog buttons
 * post events back to onConfirmationEvent and onRejectionEvent only while the fragment is resumed,
 * because the event bus registration runs from onResume to onPause.
 */
package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import eventbus.EventSubscriber
import binding.LoginControllerLayoutBinding
import binding.PageFdicBinding
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.FirstTimeLoginMigrationActivity
import com.banking.bankinglibrary.activities.ForgotPasswordActivity
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.MFAAddChannelActivity
import com.banking.bankinglibrary.activities.MFAConfirmIdActivity
import com.banking.bankinglibrary.activities.SplashActivity
import com.banking.bankinglibrary.activities.fragment.dialogFragments.AlertDialogFragment
import com.banking.bankinglibrary.activities.fragment.dialogFragments.ChooseUserDialogFragment
import com.banking.bankinglibrary.analytics.IfsAppState
import com.banking.bankinglibrary.branding.BrandingTheme
import com.banking.bankinglibrary.branding.MUIBrandingManager
import com.banking.bankinglibrary.callsign.CallSignHelper
import com.banking.bankinglibrary.components.EditTextMasking
import com.banking.bankinglibrary.controller.ControllerRegistry
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.epoxylogin.BiometricUtils
import com.banking.bankinglibrary.epoxylogin.LoginPageType
import com.banking.bankinglibrary.events.DialogConfirmationEvent
import com.banking.bankinglibrary.events.DialogRejectionEvent
import com.banking.bankinglibrary.ibm.trusteer.TasDraException
import com.banking.bankinglibrary.mfa.MFAAddOptionController
import com.banking.bankinglibrary.mfa.MFAOptionsController
import com.banking.bankinglibrary.mfa.MfaChannelHelper
import com.banking.bankinglibrary.model.JSON.LocalizationLabel
import com.banking.bankinglibrary.model.JSON.fiConfiguration.DemoConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FIConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.TasConfiguration
import com.banking.bankinglibrary.model.datacontainer.MFADataContainer
import com.banking.bankinglibrary.model.request.beans.ClientCredentialInfoObj
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.utils.DeviceUtils
import com.banking.bankinglibrary.utils.FdicHelper
import com.banking.bankinglibrary.utils.FdicPages
import com.banking.bankinglibrary.utils.LoginHelper
import com.banking.bankinglibrary.utils.AppStringsProvider
import com.banking.bankinglibrary.utils.MessageOfTheDayHelper
import com.banking.bankinglibrary.utils.OfferingUtils
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.ScreenModes
import com.banking.bankinglibrary.utils.SecurePreferences
import com.banking.bankinglibrary.utils.UserHistory
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.utils.ViewUtils
import com.di.mobilesdk.exceptions.SecurityException
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import analytics.LoginAnalytics
import app.config.ConfigLookup
import demo.DemoMode
import kotlinx.coroutines.launch
import prefs.PreferenceKeyNames
import prefs.UserPreferenceManager
import security.SecurityMonitor
import session.SessionManager
import tracking.AnalyticsTracker
import trusteer.TrusteerManager
import timber.log.Timber
import unnamed.Dimens
import unnamed.MUITheme
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Credentials and the in-progress flag live in the companion object, so they are shared by every
 * instance and outlive view recreation. Per-screen input lives in the instance fields and Compose
 * states below.
 */
@Suppress("PrivatePropertyName", "DEPRECATION")
@OptIn(markerClass = [ExperimentalMaterialApi::class])
class LoginFragment : BaseAuthFragment(), CallSignHelper.CallSignListener {

    /**
     * Taken from the host activity in onAttach, and only when the host implements it.
     * applyUsername calls onUserSwitched on the legacy path only.
     */
    interface LoginCallback {
        fun onUserSwitched()
    }

    /** The host of the login page: asked to show the login again (the biometric box). */
    interface LoginListener {
        fun onLoginRequired()
    }

    /**
     * Legacy-only widgets, assigned in setupLegacyViews. On the Compose path they stay null, so
     * each null-guarded call on them does nothing there.
     */
    private var usernameField: EditTextMasking? = null
    private var passwordField: EditText? = null
    private var saveUserIdSwitch: SwitchMaterial? = null

    private var loginButton: Button? = null
    private var forgotLoginButton: Button? = null

    /**
     * onViewCreated sets this to RETAIL before any click listener is attached.
     * forgotLoginClickListener therefore always passes the LoginPageConfiguration at click time.
     */
    private var pageType: LoginPageType? = null

    private var callback: LoginCallback? = null
    /**
     * Created lazily by showChooseUserSheet and dropped in onPause, so each resume builds a new
     * sheet from the user names stored at that moment.
     */
    private var chooseUserSheet: ChooseUserDialogFragment? = null
    private var switchUserButton: ImageButton? = null
    /**
     * openLocations sets this to true. From then on, focusInputFieldLogin skips the whole legacy
     * login step.
     */
    private var locationsOpened: Boolean = false
    private var passwordLayout: TextInputLayout? = null
    /**
     * Starts true to match the masked inputType that setupLegacyViews applies.
     * endIconClickListener flips it and resetPasswordVisibility sets it back to true.
     */
    private var passwordHidden: Boolean =
        true // used to knowing the status of the visibility toggle icon for password
    /**
     * Both values come from the migration activity result. onAuthTokenReady uses authPassword in
     * place of the typed password when this flag is true and authPassword is not empty, then
     * resets both fields.
     */
    private var userAuthenticated: Boolean = false
    private var authPassword: String? = ""
    /**
     * Assigned only on the modern branch of onCreateView. Reading it after a legacy inflation
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loginBinding: LoginControllerLayoutBinding

    /**
     * The Compose screen reads these states, so writing one from a callback (for example
     * handleTempCredentials or restoreSavedUser) recomposes the fields. The public getters hand
     * out the same state objects, not copies.
     */
    private var _usernameState: MutableState<String> = mutableStateOf("")
    private val _passwordState: MutableState<String> = mutableStateOf("")
    /**
     * Holds "MASKED" or "UNMASKED". Every check compares only against "MASKED", so any other value
     * shows the password in plain text.
     */
    private val _maskModeState: MutableState<String> = mutableStateOf("MASKED")
    /**
     * Bound to the remember-me checkbox. restoreSavedUser sets it to true when a saved user is
     * found. performModernLogin receives it as rememberedGroup, and onAuthComplete uses it to
     * decide whether to save the user.
     */
    private val _biometricState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Shows or hides the choose-user icon on the username field. refreshLoginState sets it, and
     * onChooseUserSelection clears it.
     */
    private val _chooseUserVisibleState: MutableState<Boolean> = mutableStateOf(false)
    private val _rememberedState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * When true, performLogin logs in with the decrypted encryptedUserName rather than the text in
     * the username field.
     */
    private val _hasSavedUserState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Stays null until refreshLoginState sets the light branding theme on the first resume.
     * Because initComposeScreen reads it inside setContent, the update recomposes the screen.
     */
    private val _themeState: MutableState<BrandingTheme?> = mutableStateOf(null)
    /**
     * Recomputed on every resume as the inverse of the isInteractedWithLoginMessage preference.
     * The message-of-the-day button shows only while this is true.
     */
    private val _loginMessageState: MutableState<Boolean> = mutableStateOf(true)
    val loginMessageState: MutableState<Boolean>
        get() = _loginMessageState
    /**
     * Taken from the CanGoBackToPreLogin extra on each resume. It defaults to true when the extra
     * is missing.
     */
    private var _canGoBackState: MutableState<Boolean> = mutableStateOf(true)
    val usernameState: MutableState<String>
        get() = _usernameState
    val passwordState: MutableState<String>
        get() = _passwordState
    val maskModeState: MutableState<String>
        get() = _maskModeState
    val biometricState: MutableState<Boolean>
        get() = _biometricState
    val rememberedState: MutableState<Boolean>
        get() = _rememberedState
    val hasSavedUserState: MutableState<Boolean>
        get() = _hasSavedUserState
    val canGoBackState: MutableState<Boolean>
        get() = _canGoBackState

    // =========================================================================
    // CLICK LISTENERS
    // =========================================================================

    private val loginClickListener = View.OnClickListener { performUsernameLogin() }
    /**
     * For RETAIL pages the configured LoginPageConfiguration decides the URL. For any other page
     * type Utils.getForgotLoginUrl gets null. openForgotPassword ignores an empty result.
     */
    private val forgotLoginClickListener = View.OnClickListener {
        openForgotPassword(
            Utils.getForgotLoginUrl(
                if (pageType == LoginPageType.RETAIL) ConfigLookup.getConfiguration(
                    LoginPageConfiguration::class.java
                ) else null
            )
        )
    }

    // =========================================================================
    // ACTIVITY RESULT LAUNCHER
    // =========================================================================

    private var loginResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Result of FirstTimeLoginMigrationActivity, launched only from continueLogin. A
            // RESULT_OK without a data intent takes neither branch.
            val data = result.data
            if (data != null) {
                // If the migration activity reports the user as authenticated, its password extra
                // is kept in authPassword, and onAuthTokenReady prefers it over the typed
                // password.
                userAuthenticated = data.getBooleanExtra("informix_user_authenticated", false)
                if (userAuthenticated) {
                    authPassword = data.getStringExtra("password")
                    // Both branches set the client info and start CallSignHelper authentication
                    // with the decrypted stored user name. The only difference is whether
                    // authPassword was captured first.
                    SessionManager.getInstance().setClientInfo(Utils.getClientInfo())
                    CallSignHelper.startAuthentication(
                        CallSignHelper.getUserIdentifier(SecurePreferences.decryptString(encryptedUserName)),
                        CallSignHelper.getAppId(), CallSignHelper.getTenantId(), this
                    )
                } else {
                    SessionManager.getInstance().setClientInfo(Utils.getClientInfo())
                    CallSignHelper.startAuthentication(
                        CallSignHelper.getUserIdentifier(SecurePreferences.decryptString(encryptedUserName)),
                        CallSignHelper.getAppId(), CallSignHelper.getTenantId(), this
                    )
                }
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // A cancelled migration re-enables the button and clears the in-progress flag.
            // onBackToSplash then wipes the stored user name, password and password field.
            loginButton?.isEnabled = true
            loginInProgress = false
            onBackToSplash()
        }
    }

    // =========================================================================
    // BROADCAST RECEIVER
    // =========================================================================

    private val sessionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleTempCredentials(intent)
        }
    }

    // Toggles the password between masked and visible text
    private val endIconClickListener = View.OnClickListener {
        // Each tap flips between visible and masked input. While the text is visible, the icon
        // shows the hide drawable; while masked, it shows the show drawable.
        if (passwordHidden) {
            passwordLayout?.setEndIconDrawable(R.drawable.login_page_hide_password_toggle)
            passwordField?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            passwordHidden = false
        } else {
            passwordLayout?.setEndIconDrawable(R.drawable.login_page_show_password_toggle)
            passwordField?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            passwordHidden = true
        }
        // Changing inputType can move the cursor, so it is put back after the last character. For
        // the text "abc" that is setSelection(3); a null text gives 0.
        passwordField?.let {
            it.setSelection(it.text?.length ?: 0)
        }
    }

    /**
     * The password comes from the migration result when one was accepted; otherwise the companion
     * password is used. The auth token is built from the host activity, its intent and the
     * encrypted user name. Any exception, including from submitAuthToken, re-enables the button
     * and shows the backend error. In that case the flags below are left untouched.
     */
    override fun onAuthTokenReady() {
        try {
            val loginPassword =
                if (userAuthenticated && !TextUtils.isEmpty(authPassword)) authPassword else password
            submitAuthToken(
                LoginHelper.buildAuthTokenInfo(hostActivity, intent, encryptedUserName, loginPassword)
            )
            // These lines run only after submitAuthToken returns. They mark the login as running
            // and reset the one-time migration values, so a later attempt falls back to the typed
            // password.
            loginInProgress = true
            userAuthenticated = false
            authPassword = ""
        } catch (e: Exception) {
            Timber.e(e, "AuthTokenInfoObj retrieval failed with exception.")
            loginButton?.isEnabled = true
            showAlertDialog(R.string.AlertMessage_BackendServerError, R.string.AlertTitle_Sorry)
        }
    }

    /**
     * The outcome depends on the session login type. 1028 hands a result intent straight back.
     * 1025 runs validation, remember-me and MFA. Every other type only re-enables the button and
     * clears loginInProgress.
     */
    override fun onAuthComplete() {
        loginButton?.isEnabled = true
        loginInProgress = false
        val loginType = SessionManager.getInstance().getLoginType()
        if (loginType != 1025) {
            if (loginType == 1028) {
                val data = Intent()
                // rememberCredentials is whatever the last loginWithCredentials call stored. If it
                // is false, the result intent carries no user name or password.
                if (rememberCredentials) {
                    data.putExtra("username", SecurePreferences.decryptString(encryptedUserName))
                    data.putExtra("password", password)
                }
                deliverLoginResult(data)
            }
        } else {
            try {
                // Validation failure shows the backend error and returns before any user is saved
                // or MFA is checked.
                if (!LoginHelper.validateCredentials(intent, encryptedUserName, password)) {
                    showAlertDialog(
                        R.string.AlertMessage_BackendServerError,
                        R.string.AlertTitle_Sorry
                    )
                    return
                }
                if (Utils.isModernLoginUIEnabled()) {
                    // In the modern UI a ticked remember-me box saves the user for biometrics. If
                    // LoginHelper reports the name as already remembered, the delete-user dialog
                    // opens and the flow stops here. That dialog's buttons post event 2, and
                    // onConfirmationEvent or onRejectionEvent resumes with handleMfaStatus.
                    if (_biometricState.value) {
                        if (LoginHelper.isUserAlreadyRemembered(SecurePreferences.decryptString(encryptedUserName))) {
                            dismissDialog()
                            showDeleteUserDialog()
                            return
                        }
                        BiometricUtils.saveBiometricUser(SecurePreferences.decryptString(encryptedUserName))
                        // A remembered user keeps the name in the field and only the password is
                        // cleared. Otherwise both fields are emptied.
                        _passwordState.value = ""
                    } else {
                        _usernameState.value = ""
                        _passwordState.value = ""
                    }
                } else {
                    // The legacy path follows the same rule, driven by the save-user-ID switch and
                    // the unmasked text in the username field.
                    if (saveUserIdSwitch?.isChecked == true) {
                        if (LoginHelper.isUserAlreadyRemembered(usernameField?.unmaskedText)) {
                            dismissDialog()
                            showDeleteUserDialog()
                            return
                        }
                        usernameField?.let {
                            BiometricUtils.saveBiometricUser(it.unmaskedText)
                        }
                        passwordField?.setText("")
                    }
                }
                // The password is cleared only after handleMfaStatus. handleMfaStatus can still
                // call loginWithCredentials with the companion password, so clearing it earlier
                // would send null.
                resetPasswordVisibility()
                handleMfaStatus()
                if (!Utils.isModernLoginUIEnabled()) password = null
            } catch (e: SecurityException) {
                Timber.d("MFA is not initialized: %s", e.message)
                dismissDialog()
                showAlertDialog(R.string.AlertMessage_BackendServerError, R.string.AlertTitle_Sorry)
            }
        }
    }

    /**
     * Undoes the receiver registration made in onViewCreated and releases CallSignHelper when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(sessionReceiver)
        CallSignHelper.release()
    }

    /**
     * Starts SplashActivity first if it is not already in the activity stack, so finishing this
     * screen leaves the splash underneath. Always returns true.
     */
    override fun onNavigateBack(): Boolean {
        if (!Utils.isActivityInStack(SplashActivity::class.java.name)) {
            val splashIntent = Intent(Utils.getAppContext(), SplashActivity::class.java)
            startActivity(splashIntent)
        }
        finish()
        return true
    }

    /**
     * For login types 1025 and 1028, back goes through handleBackPressed(false) instead of the
     * default back handling.
     */
    override fun onBackPressed() {
        val authType = SessionManager.getInstance().getLoginType()
        if (authType != 1025 && authType != 1028) {
            super.onBackPressed()
        } else {
            super.handleBackPressed(false)
        }
    }

    /**
     * Called from onViewCreated with the saved state and from onNewIntent with null. A null bundle
     * marks the session inactive. Each flag extra is removed once read, so the same intent shows
     * its alert only once. Alerts are posted to the front of the main queue: they run after the
     * current call returns and ahead of other pending messages.
     */
    private fun handleIntentExtras(bundle: Bundle?, intent: Intent?) {
        if (bundle == null) SessionManager.getInstance().setSessionActive(false)
        getHostWindow().setSoftInputMode(241)
        BaseAuthFragment.setAuthenticationPending(false)

        if (intent != null && intent.getBooleanExtra("timeout", false)) {
            intent.removeExtra("timeout")
            // The timeout type defaults to 1. Only the value 2 picks the forced-timeout message;
            // every other value shows the inactivity message.
            val timeoutType = intent.getIntExtra("KEY_SESSION_TIMEOUT_TYPE", 1)
            Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                if (timeoutType == 2) {
                    showAlertDialog(
                        R.string.AlertMessage_ForcedTimeout,
                        R.string.AlertTitle_InActivity
                    )
                } else {
                    showAlertDialog(
                        R.string.AlertMessage_InActivity,
                        R.string.AlertTitle_InActivity
                    )
                }
            }
            // The timeout, too-many-attempts, service-stopped and user-on-hold flags each clear
            // the active controllers and reset FORCE_LOGOUT. The mobile-app-required flag does
            // neither.
            ControllerRegistry.activeControllers.clear()
            PreferenceStore.putBoolean("FORCE_LOGOUT", false)
        }

        if (intent != null && intent.hasExtra("mobileAppRequired") && intent.getBooleanExtra(
                "mobileAppRequired",
                false
            )
        ) {
            intent.removeExtra("mobileAppRequired")
            Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                showAlertDialog(
                    R.string.AlertMessage_MobileAccessRequired,
                    R.string.AlertTitle_MobileAccessRequired
                )
            }
        }

        if (intent != null && intent.getBooleanExtra("too_many_attempts", false)) {
            intent.removeExtra("too_many_attempts")
            Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                // A localized message for the error code wins; if it is empty, the locked-user
                // text is used. With self-service recovery on, the unlock button posts event 0,
                // which opens the recovery URL.
                val errorMessage =
                    getLocalizedErrorMessage(Utils.getStringForId(R.string.multiple_invalid_login_attempts))
                val message = if (TextUtils.isEmpty(errorMessage)) getLockedUserMessage() else errorMessage
                val buttonText = Utils.getStringForId(R.string.unlock_login_label)
                showAlertDialog(message, buttonText, 0)
            }
            ControllerRegistry.activeControllers.clear()
            PreferenceStore.putBoolean("FORCE_LOGOUT", false)
        }

        if (intent != null && intent.getBooleanExtra("service_stopped", false)) {
            intent.removeExtra("service_stopped")
            Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                showAlertDialog(
                    R.string.AlertMessage_Service_Stopped,
                    R.string.AlertTitle_Sorry
                )
            }
            ControllerRegistry.activeControllers.clear()
            PreferenceStore.putBoolean("FORCE_LOGOUT", false)
        }

        if (intent != null && intent.getBooleanExtra("user_on_hold", false)) {
            intent.removeExtra("user_on_hold")
            Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                showAlertDialog(R.string.ER25108, R.string.AlertTitle_Sorry)
            }
            ControllerRegistry.activeControllers.clear()
            PreferenceStore.putBoolean("FORCE_LOGOUT", false)
        }
    }

    /**
     * This is the deprecated Activity overload. callback stays null unless the host implements
     * LoginCallback.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is LoginCallback) callback = activity
    }

    @EventSubscriber
    fun onConfirmationEvent(event: DialogConfirmationEvent) {
        // Arrives through the event bus, which is registered only between onResume and onPause.
        // The value 2 comes from the delete-user dialog; 0 and 1 come from the locked-user and
        // temporary-password alerts.
        when (event.what) {
            // unlock (0) and reset password (1) flows
            0, 1 -> openForgotPassword(Utils.getRecoveryUrl())
            // delete existing user (2)
            2 -> {
                // Confirming the delete replaces the stored remembered user with the one logging
                // in. The login is cancelled, the user preferences are cleared, the current name
                // is saved for biometrics, and the login resumes with handleMfaStatus.
                try {
                    onLoginCancelled()
                    UserPreferenceManager.getInstance().clearUser()
                    if (Utils.isModernLoginUIEnabled()) {
                        val username = SecurePreferences.decryptString(encryptedUserName)
                        BiometricUtils.saveBiometricUser(username)
                    } else {
                        usernameField?.unmaskedText?.let { BiometricUtils.saveBiometricUser(it) }
                    }
                    handleMfaStatus()
                } catch (e: SecurityException) {
                    Timber.d("MFA is not initialized: %s", e.message)
                }
            }
        }
    }

    @EventSubscriber
    fun onRejectionEvent(dialogRejectionEvent: DialogRejectionEvent) {
        // Declining the delete (event 2) keeps the old remembered user. The legacy switch is
        // unticked and the login continues with handleMfaStatus without saving the new name.
        if (dialogRejectionEvent.what == 2) {
            saveUserIdSwitch?.isChecked = false
            try {
                onLoginCancelled()
                handleMfaStatus()
            } catch (e: SecurityException) {
                Timber.d("MFA is not initialized: %s", e.message)
            }
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The same flag that picks the layout here must pick the same branch in onViewCreated and
        // the other methods, because each branch fills only its own set of views and states.
        return if (Utils.isModernLoginUIEnabled()) {
            // Modern path
            loginBinding = LoginControllerLayoutBinding.inflate(layoutInflater)
            // The modern path returns the binding root. initComposeScreen later finds the
            // ComposeView by id in this view.
            loginBinding.root
        } else {
            // Legacy path
            wrapLayoutInflater(inflater).inflate(
                R.layout.epoxy_login_fragment_layout, container, false
            ).also { mParentView = it }
        }
    }

    /**
     * The order is: build the UI, then process the launch extras (which post alerts), then check
     * for an unsecured-configuration error on first creation only, then register the broadcast
     * receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageType = LoginPageType.RETAIL
        val loginPageConfig = ConfigLookup.getConfiguration(LoginPageConfiguration::class.java)

        if (Utils.isModernLoginUIEnabled()) {
            // Modern path
            if (intent.hasExtra("keyRestartGroup"))
                // The keyRestartGroup extra clears every active controller before the Compose
                // screen is built. setupLegacyViews does the same on the legacy path.
                ControllerRegistry.activeControllers.clear()
            initComposeScreen(loginPageConfig)
        } else {
            // Legacy path
            switchUserButton = findViewById(R.id.switch_user) as ImageButton
            setupLayout(loginPageConfig)
        }

        handleIntentExtras(savedInstanceState, intent)

        // Only on first creation. rememberDevice starts as false here, and handleMfaStatus sets it
        // to true when secondary authentication applies.
        if (savedInstanceState == null) {
            PreferenceStore.putBoolean("rememberDevice", false)
            if (intent != null) {
                if (intent.hasExtra("KEY_ERROR_ON_UNSECURED_CONFIG")) {
                    // The extra holds a Message whose arg1 and arg2 handleUnsecuredConfigError
                    // reads.
                    val osErrorMsg = intent.getParcelableExtra<Message>("KEY_ERROR_ON_UNSECURED_CONFIG")
                    handleUnsecuredConfigError(osErrorMsg)
                }
            }
        }

        val filter = IntentFilter("FORGOT_PASSWORD_ACTION")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(sessionReceiver, filter)
    }

    /**
     * A null message does nothing. arg1 picks the alert: 2007 shows the network error, 2016 shows
     * service unavailable, and any other value shows nothing. For 2008, arg2 is the key of stored
     * error data.
     */
    private fun handleUnsecuredConfigError(message: Message?) {
        if (message == null) {
            return
        }
        if (message.arg1 == 2007) {
            showAlertDialog(
                R.string.AlertMessage_NetworkErrorInternet, R.string.AlertTitle_Sorry
            )
        } else if (message.arg1 == 2008) {
            val errorObj = SessionManager.getInstance().getErrorData(message.arg2)
            // Only USER_ERROR entries whose code equals the app-update or OS-update resource
            // string show an update dialog. Other 2008 errors are ignored.
            if (errorObj != null && "USER_ERROR".equals(errorObj.errorType, ignoreCase = true)) {
                val errorCode = errorObj.errorCode
                if (errorCode == resources.getString(R.string.app_update_error_code)) {
                    showErrorDialogForCode(appUpdateCode)
                } else if (errorCode == resources.getString(R.string.os_update_error_code)) {
                    showErrorDialogForCode(osUpdateCode)
                }
            }
        } else if (message.arg1 == 2016) {
            showAlertDialog(
                R.string.AlertMessage_ServiceUnavailable, R.string.AlertTitle_Sorry
            )
        }
    }

    /**
     * Runs on every resume, after the event bus is registered. It re-derives the message flag,
     * theme, back flag and which user to show from preferences.
     */
    private fun refreshLoginState() {

        _loginMessageState.value = !PreferenceStore.getBoolean("isInteractedWithLoginMessage")

        _themeState.value = MUIBrandingManager.getTheme(MUIBrandingManager.PreferredTheme.LIGHT)

        _canGoBackState.value =
            intent.getBooleanExtra("CanGoBackToPreLogin", true)


        // When both web-login-first flags are set, the saved user is restored and the choose-user
        // sheet is offered. The switch icon or button appears when hasNoSavedUsers() returns true,
        // which is the same test showChooseUserSheet uses before showing the sheet.
        if (PreferenceStore.getBoolean(PreferenceKeyNames.webLoginFirstKey(true)) &&
            PreferenceStore.getBoolean(PreferenceKeyNames.webLoginFirstKey(false))
        ) {
            restoreSavedUser()
            showChooseUserSheet()
            if (Utils.isModernLoginUIEnabled()) {
                _chooseUserVisibleState.value = chooseUserSheet?.hasNoSavedUsers() ?: false
            } else {
                setSwitchUserVisible(chooseUserSheet?.hasNoSavedUsers() ?: false)
            }
        } else if (PreferenceStore.getBoolean(PreferenceKeyNames.saveUserIdKey())) {
            restoreSavedUser()
            if (Utils.isModernLoginUIEnabled()) {
                _chooseUserVisibleState.value = false
            } else {
                setSwitchUserVisible(false)
            }
        } else {
            // With no saved-user flags, the legacy field is emptied and the switch button hidden.
            // In the modern UI both calls do nothing, so the Compose states keep their values.
            usernameField?.setUnmaskedText(null)
            setSwitchUserVisible(false)
        }
    }

    /**
     * Prefers the user name already held in encryptedUserName and falls back to the stored default
     * user name. An empty result resets the saved-user state (or unticks the legacy switch) and
     * returns.
     */
    private fun restoreSavedUser() {
        val username =
            if (!encryptedUserName.isNullOrEmpty()) SecurePreferences.decryptString(encryptedUserName)
            else SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey())
        if (username.isNullOrEmpty()) {
            if (Utils.isModernLoginUIEnabled()) {
                _hasSavedUserState.value = false
                _usernameState.value = ""
                encryptedUserName = ""
                _passwordState.value = ""
                _biometricState.value = false
            } else {
                saveUserIdSwitch?.isChecked = false
            }
            return
        }
        if (Utils.isModernLoginUIEnabled()) {
            if (username != null) {
                // The user counts as remembered when the name equals the one stored under
                // userNameKey(true). The matching rememberedGroupKey then decides
                // _rememberedState. The name is re-encrypted into the companion, and the checkbox
                // is ticked.
                val isRememberedUser =
                    username == SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey(true))
                _rememberedState.value =
                    PreferenceStore.contains(PreferenceKeyNames.rememberedGroupKey(isRememberedUser))
                encryptedUserName = SecurePreferences.encryptString(username)
                _usernameState.value = username
                _hasSavedUserState.value = true
                _biometricState.value = true
            }
        } else {
            // On the legacy path the name is shown masked, and the save switch is ticked to match.
            usernameField?.setMaskedText(username)
            saveUserIdSwitch?.isChecked = true
        }
    }

    /**
     * The safe cast turns any other configuration type into null. With a null configuration the
     * switch only gets its checked state from saveUserIdKey and keeps its layout visibility.
     */
    private fun setupRememberMe(loginPageConfig: FIConfiguration?) {
        val loginConfig = loginPageConfig as? LoginPageConfiguration

        findViewById(R.id.login_box).setBackgroundColor(
            ContextCompat.getColor(this.requireActivity(), R.color.white)
        )

        // The listener pads the username field by the switch width once the switch has been
        // measured.
        val rememberMeSwitch = findViewById(R.id.login_save_userid_switch) as SwitchMaterial
        rememberMeSwitch.viewTreeObserver.addOnGlobalLayoutListener(
            RememberMeLayoutListener(rememberMeSwitch)
        )

        rememberMeSwitch.isChecked = PreferenceStore.getBoolean(PreferenceKeyNames.saveUserIdKey())

        // The switch is shown and relabelled only when the configuration enables remember-me. A
        // missing label for the current locale keeps the layout text.
        if (loginConfig != null && loginConfig.isRememberMeEnabled) {
            rememberMeSwitch.visibility = View.VISIBLE
            val remembermeString =
                loginConfig.rememberMeLinkLabelMap.getStringForLocale(Utils.getCurrentLocale())
            if (remembermeString != null) {
                rememberMeSwitch.text = wrapTwoLines(remembermeString)
            }
        }
    }

    /**
     * Default setup to display and load information and view params.
     */
    private fun setupLayout(fiConfiguration: FIConfiguration?) {
        // setupRememberMe runs first so the switch state is set before setupLegacyViews looks it
        // up. Focus is chosen last, once the fields exist.
        setupRememberMe(fiConfiguration)

        val loginPageConfig = fiConfiguration as LoginPageConfiguration?
        setupLegacyViews(loginPageConfig)
        focusInputField()

    }

    /**
     * Finds the legacy widgets, applies limits and listeners, and relabels everything from the
     * configuration when one is present.
     */
    private fun setupLegacyViews(loginPageConfig: LoginPageConfiguration?) {
        enableLoginMode(true)
        if (intent.hasExtra("keyRestartGroup"))
            ControllerRegistry.activeControllers.clear()
        usernameField = findViewById(R.id.Edt_UserId) as EditTextMasking?
        usernameField?.hint = getString(R.string.Username)

        passwordField = findViewById(R.id.Edt_Password) as EditText?
        passwordField?.transformationMethod = PasswordTransformationMethod()
        saveUserIdSwitch = findViewById(R.id.login_save_userid_switch) as SwitchMaterial?

        FdicHelper.showFdicBanner(
            mParentView,
            FdicPages.LOGIN
        )

        // The maximum length comes from a string resource parsed with Integer.parseInt, so the
        // resource must hold only digits.
        val defaultMaxLength = getString(R.string.default_password_maxlength)
        passwordField?.let {
            it.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(defaultMaxLength))))
            // Hides the keyboard on Enter but returns false, so the editor action still gets its
            // default handling.
            it.setOnEditorActionListener { _, _, event: KeyEvent? ->
                hideKeyboardOnEnter(event)
            }
            // Enter is always consumed, but it starts a login only while no login is running. This
            // way a second Enter during a login does nothing. Other keys return false and go
            // through normally.
            it.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!loginInProgress) {
                        performUsernameLogin()
                    }
                    true
                } else {
                    false
                }
            }
            it.hint = getString(R.string.Password_hint)
        }
        loginButton = findViewById(R.id.Btn_Login) as Button?
        loginButton?.setOnClickListener(loginClickListener)

        forgotLoginButton = findViewById(R.id.forgot_login_btn) as Button?

        passwordLayout = findViewById(R.id.Edt_Password_layout) as TextInputLayout?
        if (loginPageConfig != null) {
            // login button label
            loginButton?.text = loginPageConfig.loginButtonLabelsMap.getStringForLocale(
                Utils.getCurrentLocale()
            )
            // toggle label
            passwordLayout?.endIconContentDescription = getString(R.string.password_show_hide_toggle)
            // password label
            passwordField?.hint = loginPageConfig.passwordLabelsMap.getStringForLocale(
                Utils.getCurrentLocale()
            )
            // Without a configuration the password keeps only the PasswordTransformationMethod set
            // above. With one, it is masked, and the eye icon appears only when
            // isShowPasswordEnabled is true.
            passwordField?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            passwordLayout?.endIconMode =
                if (loginPageConfig.isShowPasswordEnabled) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
            passwordLayout?.setEndIconDrawable(R.drawable.login_page_show_password_toggle)

            // username label
            usernameField?.setHint(
                loginPageConfig.userNameLabelMap.getStringForLocale(Utils.getCurrentLocale())
            )
            usernameField?.setContentDescription(
                loginPageConfig.userNameLabelMap.getStringForLocale(
                    Utils.getCurrentLocale()
                )
            )

            // forgot your login
            val forgotLogin: LocalizationLabel? =
                loginPageConfig.forgotLoginData.loginPageLinkLabel
            // The forgot-login text is replaced only by a non-empty configured label. Otherwise
            // the layout text stays.
            if (forgotLogin != null && !forgotLogin.isEmpty) {
                forgotLoginButton?.text =
                    forgotLogin.getStringForLocale(Utils.getCurrentLocale())
            }

            // The toggle listener is attached only when a configuration exists, which is also the
            // only case where the custom end icon can be shown.
            passwordLayout?.setEndIconOnClickListener(this.endIconClickListener)
        }


        // The forgot-login button is shown and wired only when self-service recovery is on.
        // Otherwise its visibility is left as the layout sets it.
        if (Utils.isSelfServiceRecoveryEnabled()) {
            forgotLoginButton?.visibility = View.VISIBLE
            forgotLoginButton?.setOnClickListener(forgotLoginClickListener)
        }
    }

    /**
     * Splits the remember-me label at its second space into two lines. Example: "Remember my user
     * ID" has spaces at 8 and 11, giving "Remember my" and "user ID". Labels under 10 characters
     * are returned unchanged. With fewer than two usable spaces, every space becomes a newline, so
     * "Remember me" becomes "Remember" over "me".
     */
    private fun wrapTwoLines(input: String): String {
        if (input.length < 10) return input
        val breakIndex = findWordBreakIndex(input)
        if (breakIndex == -1) {
            return input.replace(" ", "\n")
        }

        val line1 = input.substring(0, breakIndex)
        val line2 = input.substring(breakIndex + 1)

        // trimIndent strips the raw string's shared indentation and its blank first and last
        // lines, leaving exactly line1, a newline, and line2.
        return """
                $line1
                $line2
                """.trimIndent()
    }

    /**
     * Returns the index of the second space. It returns -1 when there is no space, when the only
     * first space is the last character, or when no second space follows.
     */
    private fun findWordBreakIndex(input: String): Int {
        val firstSpaceIndex = input.indexOf(' ')
        return if (firstSpaceIndex != -1 && firstSpaceIndex != input.length - 1) {
            val secondSpaceIndex = input.indexOf(' ', firstSpaceIndex + 1)
            secondSpaceIndex
        } else {
            -1
        }
    }

    /**
     * The new intent's extras are processed with a null bundle, which marks the session inactive.
     * The screen is then reset: credentials are cleared through onBackToSplash, dialogs closed,
     * the security monitor and controllers reset, and the button re-enabled. The alerts that
     * handleIntentExtras posts run only after this method returns, so the dismissDialog call here
     * does not close them.
     */
    override fun onNewIntent(newIntent: Intent) {
        Timber.d("onNewIntent")

        super.onNewIntent(newIntent)
        handleIntentExtras(null, newIntent)

        onBackToSplash()

        dismissDialog()
        SecurityMonitor.getInstance().reset()
        ControllerRegistry.activeControllers.clear()
        loginButton?.isEnabled = true
        PreferenceStore.putBoolean("rememberDevice", false)

        // A new intent carrying temporary credentials fills the fields and starts the login right
        // away.
        if (newIntent.hasExtra("KEY_LOGIN_WITH_TEMP_CREDENTIALS")) {
            handleTempCredentials(newIntent)
        }


    }

    /**
     * Stops dialog events from reaching this fragment while paused. It also closes and drops the
     * choose-user sheet, so no sheet is left attached to a paused screen.
     */
    override fun onPause() {
        super.onPause()
        Utils.getEventBus().unregister(this)

        chooseUserSheet?.let {
            if (it.isVisible) it.dismiss()
        }
        chooseUserSheet = null
    }

    /**
     * Each resume marks the session as not authenticated before the screen state is rebuilt.
     */
    override fun onResume() {
        super.onResume()
        SessionManager.getInstance().setAuthenticated(false)

        if (Utils.isModernLoginUIEnabled()) {
            val composeView =
                findViewById(R.id.login_fragment_compose_view) as ComposeView

            composeView.setBackgroundColor(
                MUIBrandingManager.getTheme(MUIBrandingManager.PreferredTheme.LIGHT).getColorScheme()
                    .getBackgroundColor()
            )

            // login_to_display is a one-time hand-off: its value becomes the preferred login mode
            // and the key is removed, so it is applied on a single resume.
            if (PreferenceStore.contains("login_to_display")) {
                PreferenceStore.putString(
                    PreferenceKeyNames.preferredLoginModeKey(),
                    PreferenceStore.getString("login_to_display")
                )
                PreferenceStore.remove("login_to_display")
            }
        }

        //support for selected drawer icon
        PreferenceStore.putInt("currentSelectedMenuId", R.drawable.icon_log)
        // Registration pairs with the unregister in onPause. Dialog confirmations only arrive
        // while this fragment is resumed.
        Utils.getEventBus().register(this)

        // A stored user status only counts while no user name is saved
        if (PreferenceStore.contains("BmaCurrentUser") &&
            SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey(false)) == null
        ) {
            SessionManager.getInstance().setBmaCurrentUser(PreferenceStore.getBoolean("BmaCurrentUser"))
        } else {
            SessionManager.getInstance().setBmaCurrentUser(false)
        }

        // Runs after the event bus registration above, so a dialog opened while refreshing can
        // already deliver its events.
        refreshLoginState()

        if (Utils.isTrusteerEnabled()) {
            runTrusteerRiskAssessment()
        }
    }

    @Suppress("SpellCheckingInspection")
    fun runTrusteerRiskAssessment() {
        var displayAlert = false
        var displayLocationsAndValidationFailTrustee = true
        Timber.d("Executing Trusteer Risk Assessment")
        val tasConfiguration = ConfigLookup.getConfiguration(TasConfiguration::class.java)
        val tas: TrusteerManager = TrusteerManager.getInstance()
        val tasInitResult: Int =
            tas.initialize(tasConfiguration.tasClientInfoObj, getApplicationContext())

        if (tasInitResult != -9 && tasInitResult != 0) {
            Timber.d("TAS Init failed due to %s", tas.getResultDescription(tasInitResult))
            // A failed initialization turns off the fallback alert, so no dialog appears in this
            // case.
            displayLocationsAndValidationFailTrustee = false
        } else {
            val riskThreshold = tasConfiguration.riskThreshold
            try {
                val drasList = TrusteerManager.getInstance().getRiskAssessments()
                Timber.d("Retrieved device risk assessment")
                displayAlert = false
                for (dra in drasList!!) {
                    // Each assessment is compared on its own, and one above the threshold is
                    // enough. For example, with a threshold of 50, values of 10 and 70 raise the
                    // alert. Assessments labelled "malware.any" also log extra details.
                    if (dra.d() > riskThreshold) {
                        Timber.i(dra.b() + " exceeds configured risk threshold value of " + riskThreshold)
                        if (dra.b() == "malware.any") {
                            Timber.i("Malware discovered on device: %s", tas.getMalwareInfo(dra))
                        }
                        displayAlert = true
                    }
                }
                // The fallback flag is turned off only after the list was read without an
                // exception. A TasDraException skips this line and leaves the flag true.
                displayLocationsAndValidationFailTrustee = false
            } catch (ex: TasDraException) {
                Timber.e(ex, "Tas Error")
                val stackTraceString =
                    ex.methodName + " failed due to " + tas.getResultDescription(ex.returnCode)
                Timber.d(stackTraceString)
            }
        }
        if (displayAlert) {
            openLocations()
            showAlertDialog(
                tasConfiguration.displayErrorMessage.string,
                R.string.AlertTitle_Sorry
            )
        } else if (displayLocationsAndValidationFailTrustee) {
            openLocations()
            showAlertDialog(
                R.string.AlertMessage_BackendServerError,
                R.string.AlertTitle_Sorry
            )
        }
    }

    /**
     * After this runs, focusInputFieldLogin ignores legacy login attempts. The host is cast to
     * LoginActivity; a null host skips the click on the locations link. User preferences are reset
     * in every case.
     */
    private fun openLocations() {
        locationsOpened = true
        ViewUtils.hideKeyboard(view)
        val loginActivity = activity as LoginActivity?
        if (loginActivity != null) {
            ViewUtils.clickChildView(loginActivity.parentLayout, R.id.locations_link)
        }
        UserPreferenceManager.getInstance().reset()
    }

    /**
     * Every message re-enables the button and clears loginInProgress first. Codes handled here
     * return early; everything else falls through to super.onMessage. A SecurityException from a
     * retry shows the backend error instead.
     */
    override fun onMessage(msg: Message) {
        loginButton?.isEnabled = true
        loginInProgress = false

        try {
            // Only login type 1025 with arg1 2008 looks up error data by arg2. Other login types
            // are checked separately for 2016 and for 2017 together with 1022.
            if (SessionManager.getInstance().getLoginType() == 1025 && msg.arg1 == 2008) {
                val errorObj = SessionManager.getInstance().getErrorData(msg.arg2)
                if (errorObj?.errorCode != null) {
                    // The trim predicate removes leading and trailing spaces and control
                    // characters, so " AUTH_10083\n" compares as "AUTH_10083". Comparisons ignore
                    // case.
                    val errorCode: String = errorObj.errorCode.trim { it <= ' ' }

                    if (errorCode.equals(
                            Utils.getStringForId(R.string.errorcode_nomfa), ignoreCase = true
                        )
                    ) {
                        // The no-MFA code retries as a plain credential login with
                        // rememberCredentials set to true. The result or credential object then
                        // carries the user name and password.
                        loginWithCredentials(encryptedUserName, password, true)
                        return
                    } else if (errorCode.equals(
                            Utils.getStringForId(R.string.multiple_invalid_login_attempts),
                            ignoreCase = true
                        )
                    ) {
                        // The locked-user alert uses event 0 for its button (unlock), the first
                        // temporary-password alert uses event 1 (forgot login), and the legacy
                        // temporary-password alert has only a close button.
                        dismissDialog()
                        val errorMessage = getLocalizedErrorMessage(errorCode)
                        showAlertDialog(
                            if (!TextUtils.isEmpty(errorMessage)) errorMessage else getLockedUserMessage(),
                            Utils.getStringForId(R.string.unlock_login_label), 0
                        )
                        return
                    } else if (errorCode.equals(
                            Utils.getStringForId(R.string.temporary_password_expired_error_code),
                            ignoreCase = true
                        )
                    ) {
                        dismissDialog()
                        val errorMessage = getLocalizedErrorMessage(errorCode)
                        showAlertDialog(
                            if (!TextUtils.isEmpty(errorMessage)) errorMessage else getTemporaryPasswordMessage(
                                true
                            ), Utils.getStringForId(R.string.forgot_login_label), 1
                        )
                        return
                    } else if (errorCode.equals(
                            Utils.getStringForId(R.string.temporary_password_expired_legacy_user_error_code),
                            ignoreCase = true
                        )
                    ) {
                        dismissDialog()
                        val errorMessage = getLocalizedErrorMessage(errorCode)
                        showErrorWithButtonTitle(
                            if (!TextUtils.isEmpty(errorMessage)) errorMessage else getTemporaryPasswordMessage(
                                false
                            ), R.string.AlertTitle_Sorry, R.string.close
                        )
                        return
                    } else if ((errorCode.equals(
                            "AUTH_10083", ignoreCase = true
                        ) || errorCode.equals("27069", ignoreCase = true)) && Utils.isBmaEnabled()
                    ) {
                        // For these two codes, with the Bma feature on, the save-user-ID flag and
                        // default user name stashed by performLogin or performUsernameLogin are
                        // restored. The Bma current user is marked in both the session and
                        // preferences, and the login is retried.
                        PreferenceStore.putBoolean(
                            PreferenceKeyNames.saveUserIdKey(),
                            PreferenceStore.getBoolean("ConsumerTempSavedKey")
                        )
                        SecurePreferences.setStringForKey(
                            PreferenceKeyNames.userNameKey(false),
                            SecurePreferences.getStringForKey("ConsumerTempUserNameSavedKey")
                        )
                        SessionManager.getInstance().setBmaCurrentUser(true)
                        PreferenceStore.putBoolean("BmaCurrentUser", true)

                        // The legacy retry first refills the fields from the companion values when
                        // migration is on, then reruns focusInputFieldLogin, which reads the
                        // fields again. The modern retry passes the companion values straight to
                        // performModernLogin.
                        if (!Utils.isModernLoginUIEnabled()) {
                            if (Utils.isLegacyMigrationEnabled() && !TextUtils.isEmpty(encryptedUserName) && !TextUtils.isEmpty(
                                    password
                                )
                            ) {
                                usernameField?.setUnmaskedText(SecurePreferences.decryptString(encryptedUserName))
                                passwordField?.setText(password)
                                passwordField?.transformationMethod =
                                    PasswordTransformationMethod()
                            }

                            focusInputFieldLogin()
                        } else {
                            if (Utils.isLegacyMigrationEnabled() && !TextUtils.isEmpty(encryptedUserName) && !TextUtils.isEmpty(
                                    password
                                )
                            ) {
                                _usernameState.value = SecurePreferences.decryptString(encryptedUserName).orEmpty()
                                _passwordState.value = password.toString()
                            }

                            performModernLogin(
                                SecurePreferences.decryptString(encryptedUserName).orEmpty(),
                                password.toString(),
                                _biometricState.value
                            )
                        }

                        return
                    }
                }
            } else {
                if (msg.arg1 == 2016) {
                    showAlertDialog(
                        R.string.AlertMessage_ServiceUnavailable, R.string.AlertTitle_Sorry
                    )
                    return
                } else if (msg.arg1 == 2017 && msg.arg2 == 1022) {
                    showAlertDialog(
                        R.string.AlertMessage_MobileAccessRequired,
                        R.string.AlertTitle_MobileAccessRequired
                    )
                    return
                }
            }
            super.onMessage(msg)
        } catch (exp: SecurityException) {
            Timber.d("MFA is not initialized: %s", exp.message)
            dismissDialog()
            showAlertDialog(R.string.AlertMessage_BackendServerError, R.string.AlertTitle_Sorry)
        }
    }

    /**
     * Picks one of four texts. Self-service recovery decides whether the unlock wording is
     * included, and FI contact info decides whether contact details are mentioned.
     */
    private fun getLockedUserMessage(): String {
        val message: String
        if (Utils.isSelfServiceRecoveryEnabled()) {
            message = if (Utils.isFiContactInfoEnabled()) {
                resources.getString(R.string.locked_user_alert_message_with_unlock_and_fi_contact_info)
            } else {
                resources.getString(R.string.locked_user_alert_message_with_unlock_option_only)
            }
        } else {
            message = if (Utils.isFiContactInfoEnabled()) {
                resources.getString(R.string.locked_user_alert_message_with_fi_contact_info_only)
            } else {
                resources.getString(R.string.locked_user_alert_message_generic)
            }
        }
        return message
    }

    /**
     * The unlock wording needs both self-service recovery and withUnlock. With withUnlock false,
     * only the contact-info or generic text can be returned.
     */
    private fun getTemporaryPasswordMessage(withUnlock: Boolean): String {
        val message: String
        if (Utils.isSelfServiceRecoveryEnabled() && withUnlock) {
            message = if (Utils.isFiContactInfoEnabled()) {
                resources.getString(R.string.temporary_password_alert_message_with_unlock_and_fi_contact_info)
            } else {
                resources.getString(R.string.temporary_password_alert_message_with_unlock_option_only)
            }
        } else {
            message = if (Utils.isFiContactInfoEnabled()) {
                resources.getString(R.string.temporary_password_alert_message_with_fi_contact_info_only)
            } else {
                resources.getString(R.string.temporary_password_alert_message_generic)
            }
        }
        return message
    }

    /**
     * Called by the choose-user sheet with the chosen name. The Bma current-user flag is true only
     * when the name equals the one under userNameKey(true). The modern UI then refreshes
     * _rememberedState from that user's group key.
     */
    private fun applyUsername(username: String) {
        val isRememberedUser =
            (username == SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey(true)))
        SessionManager.getInstance().setBmaCurrentUser(isRememberedUser)
        setEncryptedUserNameLegacy(username)
        if (!Utils.isModernLoginUIEnabled()) {
            callback?.onUserSwitched()
        } else {
            _rememberedState.value =
                PreferenceStore.contains(PreferenceKeyNames.rememberedGroupKey(isRememberedUser))
        }
    }

    /**
     * Used by both UIs. In the modern UI an empty name clears the encrypted name and the
     * saved-user flag, while any other name is encrypted into the companion and shown. In the
     * legacy UI the name is shown masked and focus moves on.
     */
    private fun setEncryptedUserNameLegacy(username: String) {

        if (Utils.isModernLoginUIEnabled()) {
            if (username.isEmpty()) {
                encryptedUserName = ""
                _usernameState.value = ""
                _hasSavedUserState.value = false
            } else {
                encryptedUserName = SecurePreferences.encryptString(username)
                _usernameState.value = username
                _hasSavedUserState.value = true
            }
        } else {
            usernameField?.setMaskedText(username)
            focusInputField()
        }
    }

    /**
     * username is the encrypted form and is decrypted only when copied out. The flag is stored in
     * the companion for onAuthComplete. Offline logins skip the server and return the result at
     * once. Otherwise, valid credentials are submitted and invalid ones show the backend error.
     */
    @Throws(SecurityException::class)
    private fun loginWithCredentials(username: String?, password: String?, rememberCredentials: Boolean) {
        Companion.rememberCredentials = rememberCredentials
        if (LoginHelper.isOfflineLogin(username, password)) {
            val data = Intent()
            if (rememberCredentials) {
                data.putExtra("username", SecurePreferences.decryptString(username))
                data.putExtra("password", password)
            }
            deliverLoginResult(data)
        } else {
            if (LoginHelper.validateCredentials(intent, username, password)) {
                // The credential object gets the user name and password only when
                // rememberCredentials is true; otherwise it is submitted empty.
                val clientOffline = ClientCredentialInfoObj()
                if (rememberCredentials) {
                    clientOffline.userName = SecurePreferences.decryptString(username)
                    clientOffline.password = password
                }
                submitCredentials(clientOffline, true)
            } else {
                showAlertDialog(
                    R.string.AlertMessage_BackendServerError,
                    R.string.AlertTitle_Sorry
                )
            }
        }
    }

    /**
     * Puts the screen controller back into DEFAULT mode, then refreshes and updates it, in that
     * order.
     */
    private fun resetMfaState() {
        screenController.setMode(ScreenModes.DEFAULT)
        screenController.refresh()
        screenController.update()
    }

    /**
     * Reads the MFA container from the session. For secondary authentication, the status decides
     * the step: REQUIRED opens an MFA activity, ACCEPTED or OK finishes the login, and any other
     * status does nothing. Without secondary authentication it falls back to loginWithCredentials
     * with rememberCredentials false.
     */
    @Throws(SecurityException::class)
    private fun handleMfaStatus() {
        val mfaDataContainer: MFADataContainer =
            SessionManager.getInstance().getDataContainer(MFADataContainer::class.java.name) as MFADataContainer

        if ("SECONDARY_AUTHENTICATION".equals(mfaDataContainer.mfaType, ignoreCase = true)) {
            PreferenceStore.putBoolean("rememberDevice", true)
            if (Utils.shouldShowForFirstTimeLoginUsers()) {
                Timber.d("onlyShowForFirstTimeLoginUsers true")
                PreferenceStore.putBoolean("onlyShowForFirstTimeLoginUsers", true)
            }

            val mfaStatus = mfaDataContainer.mfaStatus
            if ("SECONDARY_AUTHENTICATION_REQUIRED".equals(
                    mfaStatus, ignoreCase = true
                )
            ) {
                dismissDialog()

                val fiSpecificConfiguration: FISpecificConfiguration =
                    ConfigLookup.getConfiguration(FISpecificConfiguration::class.java)

                // With OTP MFA on, the add-option screen opens when a channel must be added, and
                // the options screen otherwise. Without OTP, the confirm-ID screen needs a
                // non-empty display number list; if there is none, the add-channel screen opens
                // and the no-phone state is tracked.
                if (fiSpecificConfiguration.isOtpMfaEnabled) {
                    if (MfaChannelHelper.isAddChannelRequired()) {
                        // select method too
                        val mfaAddOptionsIntent: Intent = Intent(hostActivity, MFAAddOptionController::class.java)
                        openActivity(mfaAddOptionsIntent, false)
                    } else {
                        val mfaOptionsIntent: Intent = Intent(hostActivity, MFAOptionsController::class.java)
                        openActivity(mfaOptionsIntent, false)
                    }
                } else {
                    val displayNumberList = mfaDataContainer.displayNumberList

                    if (displayNumberList != null && !displayNumberList.isEmpty()) {
                        val confirmIntent: Intent = Intent(hostActivity, MFAConfirmIdActivity::class.java)
                        openActivity(confirmIntent, false)
                    } else {
                        AnalyticsTracker.trackState(IfsAppState.MFA_NO_PHONE)
                        val noPhoneIntent: Intent =
                            Intent(hostActivity, MFAAddChannelActivity::class.java)
                        openActivity(noPhoneIntent, false)
                    }
                }

                // Once an MFA screen is opened, the password is wiped from the legacy field, the
                // Compose state and the companion. Authentication is then marked as pending.
                passwordField?.setText("")
                _passwordState.value = ""
                password = null

                resetMfaState()
                BaseAuthFragment.setAuthenticationPending(true)
            } else if ("ACCEPTED".equals(
                    mfaStatus,
                    ignoreCase = true
                ) || "OK".equals(mfaStatus, ignoreCase = true)
            ) {
                onLoginSucceeded()
            }
        } else {
            loginWithCredentials(encryptedUserName, password, false)
        }
    }

    /**
     * Reached from the FORGOT_PASSWORD_ACTION broadcast and from onNewIntent. The password is read
     * from the KEY_LOGIN_WITH_TEMP_CREDENTIALS extra. The modern UI clears the saved-user flag so
     * the typed name is used, then logs in at once. The legacy UI fills the fields and runs the
     * usual empty-field checks.
     */
    private fun handleTempCredentials(intent: Intent) {
        try {
            val username = intent.getStringExtra("KEY_TEMP_USERNAME")
            val password = intent.getStringExtra("KEY_LOGIN_WITH_TEMP_CREDENTIALS")

            if (Utils.isModernLoginUIEnabled()) {
                _hasSavedUserState.value = false
                _usernameState.value = username.toString()
                _passwordState.value = password.toString()
                performLogin()
            } else {
                usernameField?.setMaskedText(username)
                passwordField?.setText(password)
                focusInputFieldLogin()
            }
        } catch (exp: SecurityException) {
        }
    }

    /**
     * Initialized the UI
     */
    private fun initComposeScreen(loginConfig: LoginPageConfiguration?) {
        // The content reads _themeState, so the theme set by refreshLoginState recomposes the
        // whole screen.
        val composeView = findViewById(R.id.login_fragment_compose_view) as ComposeView

        composeView.setContent {
            MUITheme(_themeState.value) {
                LoginScreen(loginConfig)
            }
        }
    }

    @Composable
    fun LoginScreen(loginConfig: LoginPageConfiguration?) {
        val userNameLabel = AppStringsProvider.getLabel(R.string.Username, loginConfig?.userNameLabelMap)
        val passwordLabel = AppStringsProvider.getLabel(R.string.Password_hint, loginConfig?.passwordLabelsMap)

        val forgotLoginLabel =
            AppStringsProvider.getLabel(
                R.string.empty_string,
                loginConfig?.forgotLoginData?.loginPageLinkLabel
            )

        val rememberMeSwitchEnabled = loginConfig?.isRememberMeEnabled
        val rememberMeSwitchText =
            AppStringsProvider.getLabel(
                R.string.empty_string,
                loginConfig?.rememberMeLinkLabelMap
            )
        val loginButtonLabel =
            AppStringsProvider.getLabel(R.string.Btn_Login_Label, loginConfig?.loginButtonLabelsMap)

        val messageTitle = MessageOfTheDayHelper.getMessageOfTheDayTitle()
        val messageText = Utils.fromHtml(MessageOfTheDayHelper.getMessageOfTheDay()).toString()

        val scrollState = rememberScrollState()

        // The message-of-the-day sheet starts hidden and has no half-expanded stop, so show()
        // opens it fully.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
        )
        val coroutineScope = rememberCoroutineScope()

        // Any navigation item matching the package-level predicate isMoreItemPresent adds 56dp of
        // empty space at the end of the column.
        val isMoreItemPresent = NavigationManager.getNavigationItems().any(com.banking.bankinglibrary.activities.fragment.isMoreItemPresent)
        val topRoundedShape = RoundedCornerShape(
            topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius, bottomEnd = 0.dp, bottomStart = 0.dp
        )
        ModalBottomSheetLayout(
            sheetState = modalBottomSheetState, sheetShape = topRoundedShape, sheetContent = {
                // Message of the day
                Text(text = messageTitle, modifier = Modifier.padding(16.dp))
                Text(
                    text = messageText,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                )
            }) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                // The back arrow is drawn only when the launch intent allowed going back.
                if (_canGoBackState.value) {
                    IconButton(onClick = { onNavigateBack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }

                // The message button appears only while the user has not interacted with the
                // message and the title is not empty. Tapping it opens the sheet from a coroutine,
                // because show() is a suspend call.
                if (_loginMessageState.value && messageTitle.isNotEmpty()) {
                    TextButton(onClick = {
                        coroutineScope.launch { modalBottomSheetState.show() }
                    }) {
                        Text(text = messageTitle)
                    }
                }

                // Wraps the View-based banner, so the same banner helper serves both UIs.
                FdicLayout()

                // Username or ID input with optional switch user icon
                OutlinedTextField(
                    value = _usernameState.value,
                    onValueChange = {
                        _usernameState.value = it
                    },
                    label = { Text(text = userNameLabel) },
                    singleLine = true,
                    trailingIcon = if (_chooseUserVisibleState.value) {
                        {
                            // The choose-user icon appears only while _chooseUserVisibleState is
                            // true, and it reopens the same sheet as the legacy switch button.
                            IconButton(onClick = { showChooseUserSheet() }) {
                                Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = null)
                            }
                        }
                    } else null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .onKeyEvent { keyEvent ->
                            handleKeyEvent(keyEvent)
                        }
                )

                // Password input with toggle visibility
                OutlinedTextField(
                    value = _passwordState.value,
                    onValueChange = {
                        _passwordState.value = it
                    },
                    label = { Text(text = passwordLabel) },
                    singleLine = true,
                    visualTransformation = if (_maskModeState.value == "MASKED") PasswordVisualTransformation() else VisualTransformation.None,
                    trailingIcon = {
                        IconButton(onClick = {
                            _maskModeState.value =
                                if (_maskModeState.value == "MASKED") "UNMASKED" else "MASKED"
                        }) {
                            // While masked, the icon shows the show drawable; once unmasked, it
                            // shows the hide drawable.
                            Icon(
                                painter = painterResource(
                                    if (_maskModeState.value == "MASKED") R.drawable.login_page_show_password_toggle
                                    else R.drawable.login_page_hide_password_toggle
                                ),
                                contentDescription = stringResource(R.string.password_show_hide_toggle)
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .onKeyEvent { keyEvent ->
                            handleKeyEvent(keyEvent)
                        }
                )

                // The configuration flag is nullable, so a missing configuration hides the
                // remember-me checkbox.
                if (rememberMeSwitchEnabled == true) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        Checkbox(
                            checked = _biometricState.value,
                            onCheckedChange = { _biometricState.value = it }
                        )
                        Text(text = rememberMeSwitchText)
                    }
                }

                // Main login button
                Button(
                    onClick = { performLogin() },
                    enabled = _usernameState.value.isNotEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // The button is enabled only while the username state is not empty. A restored
                    // saved user also fills that state, so the button is enabled then too.
                    Text(text = loginButtonLabel)
                }

                // Forgot login option
                if (Utils.isSelfServiceRecoveryEnabled()) {
                    TextButton(onClick = {
                        openForgotPassword(Utils.getForgotLoginUrl(loginConfig))
                    }) {
                        Text(text = forgotLoginLabel)
                    }
                }

                if (isMoreItemPresent) {
                    Spacer(modifier = Modifier.height(56.dp))
                }
            }
        }
    }

    /**
     * Handles hardware key events, listening for the 'Enter' key
     * to trigger the login action.
     *
     * @param keyEvent The key event containing details about the key pressed.
     * @return `true` if the event was consumed (Enter or Tab was pressed),
     *         `false` otherwise to allow standard system propagation.
     */
    internal fun handleKeyEvent(keyEvent: ComposeKeyEvent): Boolean {
        // Enter starts a login on key-down only, so one press logs in once; its key-up returns
        // false. Tab is consumed on both key-down and key-up, so it never reaches default
        // handling.
        return if (keyEvent.key == Key.Enter && keyEvent.type == KeyEventType.KeyDown) {
            Timber.d("Enter key pressed while writing password")
            performLogin()
            true // Consume the event
        } else if (keyEvent.key == Key.Tab) {
            Timber.d("Tab key pressed")
            true // Consume the event
        } else {
            false
        }
    }

    @Composable
    fun FdicLayout() {
        // The update block calls FdicHelper.showFdicBanner with the inflated root. It runs after
        // inflation and again when the composable is recomposed.
        AndroidViewBinding(PageFdicBinding::inflate) {
            FdicHelper.showFdicBanner(root, FdicPages.LOGIN)
        }
    }

    /**
     * Before logging in, the current save-user-ID flag and default user name are stashed under the
     * ConsumerTemp keys. onMessage restores them on AUTH_10083 or 27069. A saved user logs in with
     * the decrypted stored name; otherwise the typed username is used.
     */
    internal fun performLogin() {
        showProgressDialog()
        SessionManager.getInstance().setBmaCurrentUser(false)
        PreferenceStore.putBoolean(
            "ConsumerTempSavedKey",
            PreferenceStore.getBoolean(PreferenceKeyNames.saveUserIdKey())
        )
        SecurePreferences.setStringForKey(
            "ConsumerTempUserNameSavedKey",
            SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey())
        )
        PreferenceStore.putBoolean("BmaCurrentUser", false)

        if (_hasSavedUserState.value && !encryptedUserName.isNullOrEmpty()) {
            Timber.d("sUserName : $encryptedUserName")
            val sUserName = SecurePreferences.decryptString(encryptedUserName).orEmpty()

            performModernLogin(sUserName, _passwordState.value, _biometricState.value)
        } else {
            Timber.d("userName.value : ${_usernameState.value}")
            performModernLogin(
                _usernameState.value, _passwordState.value, _biometricState.value
            )
        }
    }

    /**
     * The legacy counterpart of performLogin. The content view is made unclickable while the same
     * ConsumerTemp values are stashed and focusInputFieldLogin runs, then made clickable again.
     */
    private fun performUsernameLogin() {
        val decorView = getHostWindow().decorView
        val viewToClick = decorView.findViewById<View>(android.R.id.content)
        try {
            viewToClick?.isClickable = false

            SessionManager.getInstance().setBmaCurrentUser(false)
            PreferenceStore.putBoolean(
                "ConsumerTempSavedKey",
                PreferenceStore.getBoolean(PreferenceKeyNames.saveUserIdKey())
            )
            SecurePreferences.setStringForKey(
                "ConsumerTempUserNameSavedKey",
                SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey())
            )
            PreferenceStore.putBoolean("BmaCurrentUser", false)
            focusInputFieldLogin()

            viewToClick?.isClickable = true
        } catch (exception: Exception) {
            Timber.d("mLoginClickListener Exception - %s", exception.toString())
        }
    }

    /**
     * Hides the keyboard on Enter. The catch block hides it as well. Always returns false, so the
     * key is never consumed here.
     */
    private fun hideKeyboardOnEnter(event: KeyEvent?): Boolean {

        if (event != null) {
            try {
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(usernameField?.windowToken, 0)
                }
            } catch (exc: Exception) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(usernameField?.windowToken, 0)
            }

        }
        return false
    }

    /**
     * With self-service recovery on, the dialog gets the given button text, which posts
     * DialogConfirmationEvent(eventType), plus a close button. With it off, there is a single
     * default button without an event, so both positiveButtonText and eventType go unused.
     */
    private fun showAlertDialog(
        message: String, positiveButtonText: String, eventType: Int
    ) {
        val alertDialogFragment: AlertDialogFragment
        if (Utils.isSelfServiceRecoveryEnabled()) {
            alertDialogFragment = AlertDialogFragment.AlertDialogBuilder(message).setTitle(
                    Utils.getStringForId(R.string.AlertTitle_Sorry)
                ).setPositiveButton(
                    positiveButtonText, DialogConfirmationEvent(eventType)
                ).setNegativeButton(
                    Utils.getStringForId(R.string.close), null
                ).build()
        } else {
            alertDialogFragment = AlertDialogFragment.AlertDialogBuilder(message).setTitle(
                    Utils.getStringForId(R.string.AlertTitle_Sorry)
                ).setPositiveButton(
                    Utils.getStringForId(R.string.dialog_fragment_positive_button), null
                ).build()
        }
        alertDialogFragment.showDialog(
            this@LoginFragment.requireActivity().supportFragmentManager, LoginFragment::class.java.simpleName
        )
    }

    /**
     * Both buttons carry event 2. Confirm leads to onConfirmationEvent, which replaces the stored
     * user; reject leads to onRejectionEvent, which continues without saving.
     */
    private fun showDeleteUserDialog() {
        val alertDialogFragment: AlertDialogFragment = AlertDialogFragment.AlertDialogBuilder(
                Utils.getStringForId(R.string.existing_user_delete_popup_message)
            ).setTitle(
                Utils.getStringForId(R.string.AlertTitle_Confirmation)
            ).setPositiveButton(
                Utils.getStringForId(R.string.dialog_fragment_positive_button),
                DialogConfirmationEvent(2)
            ).setNegativeButton(
                Utils.getStringForId(R.string.dialog_fragment_negative_button),
                DialogRejectionEvent(2)
            ).build()
        alertDialogFragment.showDialog(
            (
                    this@LoginFragment
                        .requireActivity()
                        .supportFragmentManager
                    ), LoginFragment::class.java.simpleName
        )
    }

    /**
     * Stores the credentials in the companion and sets the preferred login mode to username_login.
     * rememberedGroup can only turn saveUserIdKey on; a false value leaves any earlier true in
     * place.
     */
    private fun performModernLogin(
        sUserName: String,
        sPassword: String?,
        rememberedGroup: Boolean
    ) {
        Timber.d("performModernLogin")
        Timber.d("Set preferred Login mode to USERNAME_LOGIN")
        PreferenceStore.putString(PreferenceKeyNames.preferredLoginModeKey(), "username_login")
        encryptedUserName = SecurePreferences.encryptString(sUserName)
        password = sPassword
        if (rememberedGroup) {
            PreferenceStore.putBoolean(PreferenceKeyNames.saveUserIdKey(), true)
        }
        BiometricUtils.currentUserName = sUserName

        continueLogin(sUserName)
    }

    /**
     * The legacy login step, skipped once locations were opened. It copies the field contents into
     * the companion and checks the user name first, then the password. An empty one re-enables the
     * button, shows the keyboard and focuses that field instead of logging in. For example, a name
     * with an empty password focuses the password field.
     */
    @Throws(SecurityException::class)
    private fun focusInputFieldLogin() {
        showProgressDialog()

        if (!locationsOpened) {
            LoginAnalytics.trackLoginAttempt()
            Timber.d("Set preferred Login mode to USERNAME_LOGIN")
            PreferenceStore.putString(PreferenceKeyNames.preferredLoginModeKey(), "username_login")
            loginButton?.isEnabled = false
            var viewUserId = ""
            if (usernameField?.unmaskedText != null) {
                viewUserId = usernameField?.unmaskedText.toString()
            }
            encryptedUserName = SecurePreferences.encryptString(viewUserId)
            password = ""

            if (null != passwordField?.text) {
                password = passwordField?.text.toString()
            }
            BiometricUtils.currentUserName = viewUserId


            // The save-user-ID preference is only ever set to true here; an unticked switch does
            // not clear it.
            if (saveUserIdSwitch?.isChecked == true) PreferenceStore.putBoolean(
                PreferenceKeyNames.saveUserIdKey(), true
            )

            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(loginButton?.windowToken, 0)

            if (TextUtils.isEmpty(viewUserId)) {
                dismissDialog()
                loginButton?.isEnabled = true
                imm.toggleSoftInputFromWindow(
                    usernameField?.windowToken, InputMethodManager.SHOW_FORCED, 0
                )
                usernameField?.requestFocus()
            } else if (TextUtils.isEmpty(password)) {
                dismissDialog()
                loginButton?.isEnabled = true
                imm.toggleSoftInputFromWindow(
                    passwordField?.windowToken, InputMethodManager.SHOW_FORCED, 0
                )
                passwordField?.requestFocus()
            } else {
                continueLogin(viewUserId)
            }
        }
    }

    /**
     * Puts the password back to masked after a login, with the state kept in _maskModeState for
     * Compose or in the field, icon and passwordHidden for the legacy UI.
     */
    private fun resetPasswordVisibility() {
        if (Utils.isModernLoginUIEnabled()) {
            _maskModeState.value = "MASKED"
        } else {
            passwordField?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            passwordLayout?.setEndIconDrawable(R.drawable.login_page_show_password_toggle)

            passwordHidden = true
            passwordField?.let {
                it.setSelection(it.text?.length ?: 0)
            }
        }
    }

    /**
     * Focus goes to the username when it is empty or remember-me is unticked. A remembered,
     * filled-in name sends focus to the password field.
     */
    private fun focusInputField() {
        if (TextUtils.isEmpty(usernameField?.unmaskedText) || !isRememberMeChecked()) {
            usernameField?.requestFocus()
        } else {
            passwordField?.requestFocus()
        }
    }

    /**
     * Same reset as a cancelled migration. Always returns true.
     */
    override fun onCancelLogin(): Boolean {
        loginButton?.isEnabled = true
        loginInProgress = false

        onBackToSplash()

        return true
    }

    /**
     * Clears the companion credentials and the legacy password field before the base class handles
     * the return to the splash screen.
     */
    override fun onBackToSplash() {
        password = null
        encryptedUserName = null
        passwordField?.setText("")
        super.onBackToSplash()
    }

    private fun isRememberMeChecked(): Boolean {
        return null != saveUserIdSwitch && saveUserIdSwitch!!.isChecked
    }

    /**
     * The sheet is built once with the default and web user names. The selection callbacks go to
     * applyUsername and onChooseUserSelection. It is shown only when hasNoSavedUsers() returns
     * true.
     */
    internal fun showChooseUserSheet() {
        if (null == chooseUserSheet) chooseUserSheet =
            ChooseUserDialogFragment(
                SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey(false)),
                SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey(true)),
                { username: String ->
                    this.applyUsername(username)
                },
                { isSaved: Boolean ->
                    this.onChooseUserSelection(isSaved)
                })

        if (chooseUserSheet?.hasNoSavedUsers() == true) {
            chooseUserSheet!!.show(
                requireActivity().supportFragmentManager, "ChooseUserBottomSheetDialogFragment"
            )
        }
    }

    /**
     * Hiding uses GONE, which frees the button's space. onChooseUserSelection uses INVISIBLE
     * instead, which keeps the space. The click listener is attached only when the button is
     * shown.
     */
    private fun setSwitchUserVisible(show: Boolean) {
        switchUserButton?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                it.setOnClickListener { showChooseUserSheet() }
            }
        }
    }

    /**
     * Choosing the web user removes the default user name key; choosing the primary user removes
     * the web one. Either way the other web-login-first flag is set to false, so refreshLoginState
     * stops offering the choice on later resumes.
     */
    private fun onChooseUserSelection(isWebUserSelected: Boolean) {
        switchUserButton?.visibility = View.INVISIBLE
        _chooseUserVisibleState.value = false

        if (isWebUserSelected) {
            PreferenceStore.remove(PreferenceKeyNames.userNameKey(false))
            val username = SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey(true))
            setEncryptedUserNameLegacy(username.orEmpty())
            PreferenceStore.putBoolean(PreferenceKeyNames.webLoginFirstKey(false), false)
            PreferenceStore.putBoolean("BmaCurrentUser", true)
            UserPreferenceManager.getInstance().setPrimaryUserSelected(false)
            _rememberedState.value = PreferenceStore.contains(PreferenceKeyNames.rememberedGroupKey(true))
        } else {
            PreferenceStore.remove(PreferenceKeyNames.userNameKey(true))
            val username = SecurePreferences.getStringForKey(
                PreferenceKeyNames.userNameKey(false)
            )
            setEncryptedUserNameLegacy(username.orEmpty())
            PreferenceStore.putBoolean(PreferenceKeyNames.webLoginFirstKey(true), false)
            UserPreferenceManager.getInstance().setPrimaryUserSelected(true)
            _rememberedState.value = PreferenceStore.contains(PreferenceKeyNames.rememberedGroupKey(false))
        }
    }

    /**
     * A null or empty URL does nothing. Otherwise ForgotPasswordActivity opens with the URL and an
     * offering_id header.
     */
    internal fun openForgotPassword(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val fragmentActivity = requireActivity()
            val headers = HashMap<String, String?>()
            headers["offering_id"] = OfferingUtils.getOfferingId()
            val forgotPasswordIntent = Intent(fragmentActivity, ForgotPasswordActivity::class.java)
            forgotPasswordIntent.putExtra("WEBVIEW_REQUEST_URL", url)
            forgotPasswordIntent.putExtra("KEY_WEBVIEW_REQUEST_HEADER", headers)
            fragmentActivity.startActivity(forgotPasswordIntent)
        }
    }

    /**
     * Demo mode is switched off on every attempt. It is turned back on only when the demo
     * configuration is enabled and the whole user name matches its pattern (for example, a pattern
     * demo\d+ matches demo1 but not mydemo1). The attempt is then recorded, and the login goes
     * either through migration or straight to CallSignHelper.
     */
    private fun continueLogin(username: String) {
        val demoConfiguration = ConfigLookup.getConfiguration(
            DemoConfiguration::class.java
        )
        Utils.setDemoMode(false)
        DemoMode.setEnabled(false)
        if (demoConfiguration.isEnabled) {
            val userIdPattern = demoConfiguration.userIdPattern
            if (Regex(userIdPattern).matches(username)) {
                Utils.setDemoMode(Utils.getDefaultDemoMode())
                DemoMode.setEnabled(DemoMode.isAvailable())
            }
        }
        UserHistory.recordLoginAttempt(username, encryptedUserName)
        if (Utils.isLegacyMigrationEnabled()) {
            val legacyLoginIntent: Intent = Intent(
                getApplicationContext(), FirstTimeLoginMigrationActivity::class.java
            )
            legacyLoginIntent.putExtra(
                "username", SecurePreferences.decryptString(encryptedUserName)
            )
            // The in-progress flag is set before launching, and the launcher result handling
            // clears it again on cancel.
            loginInProgress = true
            loginResultLauncher.launch(legacyLoginIntent)
        } else {
            SessionManager.getInstance().setClientInfo(Utils.getClientInfo())
            CallSignHelper.startAuthentication(
                CallSignHelper.getUserIdentifier(
                    SecurePreferences.decryptString(
                        encryptedUserName
                    )
                ), CallSignHelper.getAppId(), CallSignHelper.getTenantId(), this
            )
        }
    }

    // Keeps the username text clear of the remember-me switch drawn over its end
    inner class RememberMeLayoutListener(val switchView: View) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Runs once after layout, when the switch width is known, and then removes itself. The
         * right padding is the switch width plus 12dp, or 16dp on tablets. For example, a 200px
         * switch at density 2 gives 200 + 24 = 224px.
         */
        override fun onGlobalLayout() {
            val padding = Utils.dpToPx(if (DeviceUtils.isTablet()) 16 else 12)
            usernameField?.let {
                it.setPadding(it.paddingLeft, it.paddingTop, switchView.width + padding, it.paddingBottom)
            }
            switchView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    companion object {
        /**
         * The user name is kept encrypted and the password as plain text. onBackToSplash and the
         * MFA path set them to null.
         */
        var encryptedUserName: String? = null
        var password: String? = null

        /**
         * Set by each loginWithCredentials call and read by onAuthComplete for login type 1028. It
         * decides whether the result intent carries the credentials.
         */
        private var rememberCredentials = false
        /**
         * Set to true by onAuthTokenReady and before the migration launch. It is cleared by
         * onAuthComplete, onMessage, onCancelLogin and a cancelled migration. The legacy Enter key
         * checks it to avoid starting a second login.
         */
        var loginInProgress: Boolean = false
    }

}
