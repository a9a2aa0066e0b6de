/*
 * Runs the one-time-passcode step of sign-in and profile linking: a Compose screen collects the
 * code, and the Verify button sends it as an authorization header through authListener. Results
 * come back on the LiveData of a VerifyOTPStateManager, which setVerifyOTPStateManager wires to
 * the handlers here. That call must come before the screen composes, because VerifyOTPScreen reads
 * stateManager with !!. A regular-login success saves client credentials and starts LoginService,
 * and the later doLogin2 and onLoginSuccess callbacks move on to accounts or post-login
 * conditions. Failures show dialogs, and their DialogConfirmationEvent codes come back through the
 * event bus to onConfirmationEvent, but only while the activity is resumed.
 */
package com.banking.bankinglibrary.mfa

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import authheader.AuthorizationHeaders
import biocatch.BioCatchInitializer
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.ForgotPasswordActivity
import com.banking.bankinglibrary.activities.PostLoginConditionsActivity
import com.banking.bankinglibrary.activities.fragment.BaseAuthFragment
import com.banking.bankinglibrary.activities.fragment.dialogFragments.AlertDialogFragment
import com.banking.bankinglibrary.components.RatingPrompt
import com.banking.bankinglibrary.events.DialogConfirmationEvent
import com.banking.bankinglibrary.interfaces.NetworkEventListener
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer
import com.banking.bankinglibrary.services.LoginService
import com.banking.bankinglibrary.utils.AccountNavigation
import com.banking.bankinglibrary.utils.PostLoginConditionsHelper
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.commands.BioCatchInitCommand
import com.banking.core.models.response.BioCatchResponseModel
import com.banking.core.models.response.ErrorResponse
import com.intuit.security.SecureVaultException
import app.config.ConfigLookup
import credentials.SecureVault
import databinding.MfaOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import eventbus.EventSubscriber
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import login.LoginActionListener
import presenter.ControllerPresenter
import session.SessionManager
import startup.AppInitializer
import com.banking.cardhub.LandaRoConfigurator
import com.banking.bankinglibrary.epoxylogin.BiometricUtils
import com.banking.bankinglibrary.mfa.AuthHeaderListener
import com.banking.bankinglibrary.mfa.ProfileLinkingState
import com.banking.bankinglibrary.mfa.VerifyOTPResponseHolder
import com.banking.core.commands.BioCatchCommands
import unnamed.ContactAction
import unnamed.ContactActionType
import unnamed.MFAFlowType
import unnamed.MUITheme
import unnamed.MfaContactOption
import unnamed.SpacingTokens
import unnamed.BorderlessButtonText
import unnamed.ErrorDialog
import unnamed.extendedColors
import unnamed.LoadingOverlay
import unnamed.TextFieldPrimary
import vault.VaultManager
import vault.VaultSessionProvider
import vaultkeys.CredentialKeys

/**
 * Activity that hosts the passcode screen and also acts as the login and network listener; Hilt
 * injects router before onCreate runs.
 */
@AndroidEntryPoint
class MFAVerifyOTPController : Hilt_MFAVerifyOTPController(), LoginActionListener, NetworkEventListener {

    /**
     * Navigation target for the accounts launch in onLoginSuccess and for both profile-linking
     * outcomes that leave this screen.
     */
    @Inject lateinit var router: ControllerPresenter

    /**
     * Inflated in onCreate, and its root is added as content there; reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mfaOptionsControllerBinding: MfaOptionsBinding
    /**
     * Taken from the state manager's navigator; the Verify button calls requestAccessToken through
     * a safe call, so the tap does nothing while this is null.
     */
    var authListener: AuthHeaderListener? = null

    /**
     * Stays null until setVerifyOTPStateManager runs; most uses go through safe calls, but
     * VerifyOTPScreen asserts it with !!.
     */
    private var stateManager: VerifyOTPStateManager? = null
    /**
     * The event codes are the what values that onConfirmationEvent switches on: 1 dismisses the
     * generic dialog and finishes, and 2 ends profile linking and finishes.
     */
    private val genericErrorEventCode = 1
    /**
     * Tag that generic error alerts are shown under; onConfirmationEvent looks the fragment up by
     * this tag so it can dismiss it.
     */
    private val genericErrorDialogTag = "DIALOG_GENERIC_ERROR_ID"
    private val authSuccessEventCode = 2
    private val authSuccessDialogTag = "DIALOG_AUTHENTICATION_SUCCESS_TAG_ID"

    /**
     * Notifications from the listener interface are only logged.
     */
    override fun sendNotification(msg: Message?) {
        Logger2.logger.debug("sendNotification is called!")
    }
    /**
     * Hides the spinner and starts the post-login setup calls before navigating, so they run while
     * this activity still exists. In both branches finish() follows the launch, so this screen
     * leaves the back stack.
     */
    override fun onLoginSuccess() {
        stateManager?.hideLoading()
        LandaRoConfigurator.setupCardApp(application)
        AppInitializer.startMarketingSession(application, BiometricUtils.currentUserName)
        BioCatchCommands.start(applicationContext as Application)
        initBioCatch()
        // Pending post-login conditions take priority over the accounts screen.
        if (PostLoginConditionsHelper.hasPendingConditions()) {
            Logger2.logger.debug("Handling Post Login Conditions")
            startActivity(Intent(Utils.getAppContext(), PostLoginConditionsActivity::class.java))
        } else {
            Logger2.logger.debug("No Post login conditions to handle so launching accounts after MFA.")
            // Passes the intent built by createAccountDetailIntent, which asks
            // AccountDetailActivity to show its loading dialog.
            AccountNavigation.launchAccounts(router, this, createAccountDetailIntent(), true, true)
        }
        finish()
    }

    /**
     * Observes each LiveData with this activity as the LifecycleOwner, so callbacks arrive only
     * while the activity is started and are removed when it is destroyed.
     */
    fun setVerifyOTPStateManager(verifyOTPStateManager: VerifyOTPStateManager) {
        stateManager = verifyOTPStateManager
        // Replaces any earlier authListener, so the Verify button always talks to the latest
        // manager's navigator.
        authListener = verifyOTPStateManager.navigator

        // Regular-login passcode successes arrive here; a null value is ignored by the handler.
        stateManager?.currentVerifyOTPViewModel?.observe(this, ::onRegularLoginOTPSuccessfulResponse)

        stateManager?.accessTokenFailure?.observe(this, ::onAccessTokenFailureResponse)

        stateManager?.linkProfileRequestResult?.observe(this, ::onLinkProfileRequestResponse)

        // The Boolean is the locked flag; onUserLockedError acts only on true.
        stateManager?.handleUserLockedFlow?.observe(this, ::onUserLockedError)
    }

    /**
     * Runs inside lifecycleScope, so if the activity is destroyed during the 100 ms delay, none of
     * the reset or relaunch happens. The vault and session are wiped before LoginActivity starts
     * with keyRestartGroup set.
     */
    private fun startOver() {
        lifecycleScope.launch {
            delay(100)
            VaultManager.reset()
            SessionManager.getInstance().clearSession()
            val intent = Intent(applicationContext, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("keyRestartGroup", true)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Shared exit to another screen, used for a 2017 error response and for a locked user. It ends
     * the session after launching.
     */
    fun launchIntentAndFinish(intent: Intent) {
        // Must be read before onSessionTimeout at the end of this method, which clears the
        // session that holds this flag.
        if (SessionManager.getInstance().isMobileAppRequired()) {
            intent.putExtra("mobileAppRequired", true)
        }
        // CLEAR_TOP removes any activities above an existing instance of the target, rather than
        // stacking a new one on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
        // The value 2 is passed unchanged; this class's onSessionTimeout ignores its argument and
        // always resets the vault and session.
        onSessionTimeout(2)
    }

    /**
     * Used only by onLoginSuccess; the extra asks the accounts screen to show its loading dialog
     * when it opens.
     */
    fun createAccountDetailIntent(): Intent {
        val intent = Intent(applicationContext, AccountDetailActivity::class.java)
        intent.putExtra("SHOW_LOADING_DIALOG", true)
        return intent
    }

    /**
     * Gathers the option's action types into a set and checks them in a fixed order: Text, Call,
     * Email, Authenticator, CustomerSupport. The first match wins. For example, actions [Call,
     * Authenticator] give the "you'll receive a verification code at <info>" text. A null option
     * gives a null set, so every check compares null == true, which is false, and the else text is
     * returned; an Edit-only option also falls to else.
     */
    fun getContactInstructions(options: MfaContactOption?): String {
        val actionTypes = options?.actions?.map { it.type }?.toSet()

        return when {
            actionTypes?.contains(ContactActionType.Text) == true -> "Within a minute, you'll receive a verification code at ${options?.info}."
            actionTypes?.contains(ContactActionType.Call) == true -> "Within a minute, you'll receive a verification code at ${options?.info}."
            actionTypes?.contains(ContactActionType.Email) == true -> "Within a minute, you'll receive a verification code at ${options?.info}."
            actionTypes?.contains(ContactActionType.Authenticator) == true -> "Enter the code generated by your authenticator app."
            actionTypes?.contains(ContactActionType.CustomerSupport) == true -> "Please enter the verification code provided by customer service."
            else -> "Please enter the verification code."
        }
    }

    /**
     * Draws the code entry screen and an error dialog driven by the state manager's LiveData, with
     * a loading overlay on top.
     */
    @Composable
    fun VerifyOTPScreen(contactActionId: String, mfaContactOption: MfaContactOption?) {
        // remember keeps the typed code across recompositions only; it starts empty again whenever
        // this composable re-enters composition.
        var verificationCode by remember { mutableStateOf("") }
        // Throws NullPointerException at composition if setVerifyOTPStateManager has not run yet.
        val currentStateManager = stateManager!!
        // Starts as false, so no overlay shows before the first loading value arrives.
        val loadingFlag by currentStateManager
            .currentLoadingState
            .observeAsState(initial = false)
        // Starts as null, so no dialog shows until an error is posted.
        val errorResponse by currentStateManager
            .currentErrorResponse
            .observeAsState(initial = null)
        // Observe error state and show dialog if needed
        errorResponse?.let { err ->
            err.message?.let { msg: String ->
                val errorCode = err.xmlErrorCode ?: err.codeAsString
                // The code comes from xmlErrorCode, or from codeAsString if that is null; for
                // example, a null xmlErrorCode with codeAsString "AUTH_10052" picks the
                // invalid-code message. A dialog appears only when err.message is non-null, even
                // if the code matches a branch.
                val (message, onClick, title, btn) =
                    when (errorCode) {
                        "AUTH_10017", "AUTH_10052" -> Quadruple(
                            Utils.getString(R.string.mfa_invalid_code_error_message),
                            { currentStateManager.clearError() },
                            Utils.getString(R.string.mfa_invalid_code_error_title),
                            Utils.getString(R.string.AlertButton_OK)
                        )

                        "AUTH_10024" -> Quadruple(
                            Utils.getString(R.string.AlertMessage_InActivity),
                            {
                                // Clears the error before startOver so the dialog leaves
                                // composition while the delayed restart runs.
                                currentStateManager.clearError()
                                startOver()
                            },
                            Utils.getString(R.string.AlertMessage_InActivity),
                            Utils.getString(R.string.AlertButton_OK)
                        )

                        "25110" -> Quadruple(
                            err.message!!,
                            {
                                // Same clear-then-restart order as the inactivity branch, but
                                // showing the server's own message under an "Error" title.
                                currentStateManager.clearError()
                                startOver()
                            },
                            "Error",
                            Utils.getString(R.string.AlertButton_OK)
                        )

                        else -> Quadruple(
                            err.message!!,
                            { currentStateManager.clearError() },
                            "Error",
                            Utils.getString(R.string.AlertButton_OK)
                        )
                    }
                // Stays in the composition as long as currentErrorResponse holds an error with a
                // message; every onConfirm path calls clearError first.
                ErrorDialog(
                    message = message,
                    onConfirm = onClick,
                    title = title,
                    positiveButtonText = btn
                )
            }
        }



        // The Box stacks the loading overlay above the form column.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // imePadding shrinks the column when the keyboard opens, which keeps the bottom Verify
            // button visible.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding()
                    .background(Color.White)
                    .padding(SpacingTokens.space24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text depends on the action types of the contact option chosen in onCreate.
                Text(
                    getContactInstructions(mfaContactOption),
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.padding(bottom = SpacingTokens.space24)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
                ) {
                    // Weight 4f makes the field fill the row, since it is the row's only weighted
                    // child.
                    TextFieldPrimary(
                        modifier = Modifier.weight(4f),
                        labelText = "Verification code",
                        keyboardType = KeyboardType.Number,
                        keyboardImeAction = ImeAction.Done,
                        onValueChange = { value ->
                            if (value.length <= 10) {
                                // Input longer than 10 characters is dropped, so the state keeps
                                // its previous value.
                                verificationCode = value
                            }
                        }
                    )
                }
                Spacer(modifier = Modifier.height(SpacingTokens.space24))
                // Finishing returns the user to the activity underneath, where another contact
                // method can be picked.
                BorderlessButtonText(
                    text = "Try another method",
                    color = MaterialTheme.colors.primary,
                    contentAlignment = Alignment.CenterStart,
                    onClick = { finish() }
                )
                // The weighted spacer takes up the remaining height and pushes the Verify button
                // to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                // The button is enabled for 4 to 10 characters, with the upper limit coming from
                // the field's cap: "123" leaves it disabled and "1234" enables it.
                val enableButton = verificationCode.isNotEmpty() && verificationCode.length >= 4
                Button(
                    onClick = {
                        val sm = stateManager ?: return@Button
                        if (sm.isLoading()) return@Button
                        val idToForward = if (ContactOptionsHelper.isContactActionIdValid(mfaContactOption, contactActionId)) {
                            contactActionId
                        } else {
                            ""
                        }
                        authListener?.requestAccessToken(AuthorizationHeaders.generateAuthorizationHeader(verificationCode, idToForward))
                    },
                    shape = MaterialTheme.shapes.small,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enableButton,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.extendedColors.buttonBackground),
                    content = { Text(text = "Verify") }
                )
            }
            // observeAsState gives a nullable value, so the overlay is drawn only once a flag
            // exists; LoadingOverlay receives the flag itself.
            loadingFlag?.let { LoadingOverlay(it) }
        }

    }

    /**
     * Sets up the view-based shell and title, then hands the content area to Compose.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mfaOptionsControllerBinding = MfaOptionsBinding.inflate(layoutInflater)

        addContentView(mfaOptionsControllerBinding.root, false)
        actionBarWrapper.setTitleStr(Utils.getString(R.string.mfa_options_verify_screen_title))

        CameraEventListener.register(this)
        findViewById<ComposeView>(R.id.compose_view).setContent {
            // An empty or missing mfaContactActionId means there is no server contact choice, and
            // a synthesized option is used instead.
            val contactActionIdForServer = getIntent().getStringExtra("mfaContactActionId") ?: ""
            // When an id is present, the option is looked up among the helper's contact options.
            // Otherwise the mfaFlowType extra chooses between an Edit option, which gets the
            // generic instruction text, and a CustomerSupport option, which gets the
            // customer-service text.
            val mfaContactOption = if (contactActionIdForServer.isNotEmpty()) {
                ContactOptionsHelper.findContactOption(ContactOptionsHelper.getContactOptions(), contactActionIdForServer)
            } else {
                val mfaFlowType = getIntent().getStringExtra("mfaFlowType") ?: ""
                if (mfaFlowType == MFAFlowType.EDIT.toString()) {
                    // came from edit contact flow
                    MfaContactOption(
                        "Edit",
                        listOf(
                            ContactAction(
                                "",
                                ContactActionType.Edit
                            )
                        )
                    )
                } else {
                    // came from customer support flow.
                    MfaContactOption(
                        "Customer Support",
                        listOf(
                            ContactAction(
                                "",
                                ContactActionType.CustomerSupport
                            )
                        )
                    )
                }
            }
            MUITheme {
                // The id may be an empty string here; the Verify button then relies on
                // isContactActionIdValid to decide what to forward.
                VerifyOTPScreen(contactActionId = contactActionIdForServer, mfaContactOption)
            }
        }
    }

    /**
     * Back is swallowed while a request is loading. Otherwise back finishes the screen and returns
     * false, and other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (stateManager?.isLoading() == true) {
                return true
            }
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }



    /**
     * Unregistering in onPause means onConfirmationEvent receives events only between onResume and
     * onPause.
     */
    override fun onPause() {
        Utils.getEventBus().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        Utils.getEventBus().register(this)
        super.onResume()
    }
    /**
     * A null result is ignored; any other failure is sent to the shared error-data lookup.
     */
    private fun onAccessTokenFailureResponse(result: Message?){
        result?.let {
            Logger2.logger.debug("onAccessTokenFailureResponse is called! result: $it")
            handleProfileLinkingError(it)
        }
    }
    /**
     * Handles error responses from the backend server, keyed by the message's arg1.
     */
    override fun onErrorResponse(msg: Message?) {
        // arg1 picks the branch, and for 2008 and the fallback branch arg2 is the key into
        // SessionManager's error data. A null message is ignored.
        msg?.let {
            when (it.arg1) {
                // Both values are uppercased with the default locale, and the code is then
                // compared ignoring case. Only a USER_ERROR whose code matches the
                // must-change-password string opens ForgotPasswordActivity; otherwise nothing
                // happens and this screen stays open.
                2008 -> {
                    val errorDataContainer: ErrorDataContainer? =
                        SessionManager.getInstance().getErrorData(it.arg2)
                    val errorType = errorDataContainer?.errorType?.uppercase(Locale.getDefault()) ?: ""
                    val errorCode = errorDataContainer?.errorCode?.uppercase(Locale.getDefault()) ?: ""
                    if (errorType == "USER_ERROR"
                            && errorCode.equals(Utils.getString(R.string.must_change_password_error), ignoreCase = true)
                    ) {
                        val eventToPasswordReset = Intent(this, ForgotPasswordActivity::class.java)
                        startActivity(eventToPasswordReset, null)
                    }
                }
                // Uses the generic event code, so confirming the dialog dismisses it and finishes
                // this activity.
                2016 -> {
                    Utils.showAlertDialog(
                        this,
                        Utils.getString(R.string.AlertTitle_Sorry),
                        Utils.getString(R.string.AlertMessage_BackendServerError),
                        genericErrorDialogTag,
                        DialogConfirmationEvent(genericErrorEventCode)
                    )
                }
                // Returns to LoginActivity, and launchIntentAndFinish then clears the session.
                2017 -> {
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    launchIntentAndFinish(intent)
                }
                else -> {
                    Logger2.logger.debug("onErrorResponse Error Response arg1= ${it.arg1}  and arg2= ${it.arg2}")
                    // Every other arg1 value falls back to the error data stored under arg2.
                    handleProfileLinkingError(it)
                }
            }
        }
    }
    /**
     * Looks up error data by the message's arg2. If a code exists, it is trimmed of leading and
     * trailing characters at or below a space, translated, and shown in a dialog. With no data or
     * no code, the generic alert is shown, and confirming it finishes the activity.
     */
    fun handleProfileLinkingError(result: Message) {
        Logger2.logger.debug("handleProfileLinkingError is called! message: $result")
        val errorDataContainer = SessionManager.getInstance().getErrorData(result.arg2)
        Logger2.logger.debug("handleProfileLinkingError is called! errorDC: $errorDataContainer")
        if (null != errorDataContainer && null != errorDataContainer.errorCode) {
            showErrorDialog(Utils.translateDBViewCode(errorDataContainer.errorCode.trim { it <= ' ' })!!)
        } else {
            Logger2.logger.error("handleProfileLinkingError is called and showing Generic Application Error!")
            Utils.showAlertDialog(
                this,
                Utils.getString(R.string.AlertTitle_Sorry),
                Utils.getString(R.string.AlertMessage_BackendServerError),
                genericErrorDialogTag,
                DialogConfirmationEvent(genericErrorEventCode)
            )
        }
    }

    /**
     * Reacts to each profile-linking outcome from the state manager. Both linked outcomes finish
     * before routing; both failures leave the screen open behind a dialog.
     */
    private fun onLinkProfileRequestResponse(result: ProfileLinkingState) {
        when(result){
        is ProfileLinkingState.ProfileAuthenticatedSuccessFully -> {
            Logger2.logger.debug("inside onLinkProfileRequestResponse ProfileAuthenticatedSuccessFully")
            // Confirming this dialog sends authSuccessEventCode, which clears the profile-linking
            // flag and finishes.
            showProfileLinkedDialog()
        }
        is ProfileLinkingState.ProfileLinkingWithDisclosure -> {
            Logger2.logger.debug("inside onLinkProfileRequestResponse ProfileLinkingWithDisclosure")
            finish() // finish before going to next screen.
            // The consumer key and secret carried by the state are handed to the disclosure
            // screen.
            router.showProfileLinkingDisclosure(
                this,
                result.linkedProfileConsumerKey,
                result.linkedProfileConsumerSecret
            )
        }
        is ProfileLinkingState.ProfileLinked -> {
            Logger2.logger.debug("inside onLinkProfileRequestResponse ProfileLinked")
            finish() // finish before going to next screen.
            router.onProfileLinked(this)
        }
        is ProfileLinkingState.ProfileLinkingFailed -> {
            Logger2.logger.debug("inside onLinkProfileRequestResponse ProfileLinkingFailed")
            val errorResponse = result.errorResponse
            // A null codeAsString is translated as an empty string.
            val errorMsg = Utils.translateDBViewCode(errorResponse.codeAsString ?: "")!!
            showErrorDialog(errorMsg)
        }
        is ProfileLinkingState.NoProfilesLinked -> {
            Logger2.logger.debug("inside onLinkProfileRequestResponse NoProfilesLinked")
            // showGenericError also hides the spinner and clears the MFA-in-progress flag before
            // alerting.
            showGenericError()
        }
    }
    }
    /**
     * Neither cancelable nor dismissible, so only the OK button closes it. It is shown under the
     * class name as its fragment tag.
     */
    fun showProfileLinkedDialog() {
        Logger2.logger.debug("MFAVerifyOTPController onAuthenticationSuccessfulResponse and showing success dialog.")
        val errorMsg = Utils.getString(R.string.authenticate_linked_profile_success_message)
        val btnOkMessage: String = Utils.getString(R.string.core_dialog_ok)
        val alertDialog = AlertDialogFragment.AlertDialogBuilder(errorMsg)
            .setCancelable(false)
            .setDismissible(false)
            .setPositiveButton(
                btnOkMessage,
                DialogConfirmationEvent(authSuccessEventCode)
            )
            .build()
        alertDialog.show(supportFragmentManager, MFAVerifyOTPController::class.java.name)
    }
    /**
     * A null value is ignored.
     */
    private fun onRegularLoginOTPSuccessfulResponse(result: VerifyOTPResponseHolder?) {
        Logger2.logger.debug("MFAVerifyOTPController onSuccessfulResponse()")
        result?.let {
            handleRegularLoginFlow(it)
        }
    }
    /**
     * Saves the returned consumer key and secret first, with missing values stored as empty
     * strings. If the vault is closed, saveClientCredentials throws, and neither the listener
     * registration nor the service start happens.
     */
    fun handleRegularLoginFlow(result: VerifyOTPResponseHolder) {
        Logger2.logger.debug("inside handle Regular Login Flow")
        val clientKey = result.responseModel?.consumerKey ?: ""
        val clientSecret = result.responseModel?.consumerSecret ?: ""
        saveClientCredentials(clientKey, clientSecret)
        // Registers this activity with SessionManager under the shared auth listener id, so login
        // callbacks such as doLogin2 can reach it.
        SessionManager.getInstance().registerListener(BaseAuthFragment.AUTH_LISTENER_ID, this)
        // Reuses the activity's own launch intent, extras included, and only retargets its class
        // to LoginService.
        intent.setClass(applicationContext, LoginService::class.java)
        startService(intent)
    }

    /**
     * Marks the session as logged in and records the login for the rating prompt when app ratings
     * are enabled. If a mobile app is required, it finishes login at once; otherwise it starts
     * LoginService with a fresh intent flagged KEY_GET_FI_CUSTOMER.
     */
    override fun doLogin2() {
        Logger2.logger.debug("doLogin()")
        if (ConfigLookup.get(FISpecificConfiguration::class.java).appRatings.isEnabled) {
            RatingPrompt.getInstance(applicationContext).onLoginCompleted()
        }
        SessionManager.getInstance().setLoggedIn(true)

        if (SessionManager.getInstance().isMobileAppRequired()) {
            onLoginSuccess()
        } else {
            PreferenceStore.putBoolean("updateAcc", false)
            val intent = Intent()
            intent.putExtra("KEY_GET_FI_CUSTOMER", true)
            intent.setClass(applicationContext, LoginService::class.java)
            startService(intent)
        }
    }


    /**
     * Wipes the vault, the session and the current secure session, and sets the inherited
     * sessionTimedOut flag; it neither navigates nor finishes.
     */
    override fun onSessionTimeout(logOutReason: Int) {
        VaultManager.reset()
        SessionManager.getInstance().clearSession()
        SecureVault.setCurrentSession(null)
        sessionTimedOut = true
    }



    /**
     * Called from onLoginSuccess; both callbacks only log, so a failed init does not change the
     * login flow.
     */
    fun initBioCatch() {
        Logger2.logger.debug("initializing BioCatchAPI.")
        BioCatchInitializer.initialize(
            this@MFAVerifyOTPController,
            object : BioCatchInitCommand.BioCatchCallback {
                override fun onBioCatchInitSuccess(bioCatchResponseModel: BioCatchResponseModel?) {
                    Logger2.logger.debug("BioCatch init success %s", bioCatchResponseModel)
                }

                override fun onBioCatchInitError(errorResponse: ErrorResponse) {
                    Logger2.logger.debug(
                        "BioCatch did not initialize: %s",
                        errorResponse.message
                    )
                }
            }
        )
    }
    /**
     * Delivered by the event bus only while resumed. Code 1 ends the MFA attempt and code 2 ends
     * profile linking; both then finish with the exit transition.
     */
    @EventSubscriber
    fun onConfirmationEvent(event: DialogConfirmationEvent) {
        if (event.what == genericErrorEventCode) {
            Logger2.logger.debug("Generic Error Dialog")
            // The generic dialog is dismissed synchronously, and only if the fragment under the
            // tag is a DialogFragment; a missing one is skipped.
            val dialog: Fragment? = supportFragmentManager
                .findFragmentByTag(genericErrorDialogTag)
            if (dialog is DialogFragment) {
                dialog.dismissNow()
            }
            SessionManager.getInstance().setMfaInProgress(false)
            finish()
            Utils.finishTransition(this)
        } else if (event.what == authSuccessEventCode) {
            Logger2.logger.debug("Authentication Success Dialog")
            SessionManager.getInstance().setProfileLinkingInProgress(false)
            finish()
            Utils.finishTransition(this)
        } else {
            // Any other code, for example the default event from showErrorDialog's button, is only
            // logged.
            Logger2.logger.debug("On Confirmation event: ${event.what}")
        }
    }
    /**
     * Redirects only when the flag is true and either a regular login flow or an authentication is
     * in progress. LoginActivity gets too_many_attempts with an empty error text, and the session
     * is cleared afterwards.
     */
    fun onUserLockedError(errorMsg: Boolean) {
        Logger2.logger.debug("onUserLockedError $errorMsg")
        if(errorMsg && (SessionManager.getInstance().isRegularLoginFlow() || BaseAuthFragment.isAuthenticating())){
            val intent = Intent(this@MFAVerifyOTPController, LoginActivity::class.java)
            intent.putExtra("too_many_attempts", true)
            intent.putExtra("too_many_attempts_error", "")
            launchIntentAndFinish(intent)
        }
    }

    /**
     * Uses the vault for the current session and throws SecureVaultException if it is not open.
     * The key and then the secret are stored under their aliases exactly as given, empty strings
     * included.
     */
    fun saveClientCredentials(
        clientKey: String,
        clientSecret: String
    ) {
        Logger2.logger.debug("inside save Client Credentials.")
        val vault = VaultManager.getVault(VaultSessionProvider.current())
        if (!vault.isOpen()) {
            throw SecureVaultException(
                "Secure Vault Not Open",
                null
            )
        }
        vault.put(
            CredentialKeys.consumerKeyAlias(),
            clientKey
        )
        vault.put(
            CredentialKeys.consumerSecretAlias(),
            clientSecret
        )
    }


    /**
     * Shown under the class name tag and not cancelable. Its OK button posts a no-argument
     * DialogConfirmationEvent, so closing it does not finish the activity.
     */
    fun showErrorDialog(error: String) {
        val btnOkMessage: String = Utils.getString(R.string.core_dialog_ok)
        val alertDialog = AlertDialogFragment.AlertDialogBuilder(error)
            .setCancelable(false)
            .setPositiveButton(
                btnOkMessage,
                DialogConfirmationEvent()
            )
            .build()
        alertDialog.show(supportFragmentManager, MFAVerifyOTPController::class.java.name)
    }

    /**
     * Clears the spinner and the MFA-in-progress flag before alerting; confirming the alert sends
     * code 1, which dismisses it and finishes.
     */
    fun showGenericError() {
        stateManager?.hideLoading()
        SessionManager.getInstance().setMfaInProgress(false)
        Utils.showAlertDialog(
            this,
            Utils.getString(R.string.AlertTitle_Sorry),
            Utils.getString(R.string.AlertMessage_BackendServerError),
            genericErrorDialogTag,
            DialogConfirmationEvent(genericErrorEventCode)
        )
    }
}
