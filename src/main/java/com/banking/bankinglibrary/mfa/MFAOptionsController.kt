/*
 * Lets the user pick where a one-time access code is sent, as one step of multi-factor
 * verification. The activity gets an InitiateOTPStateManager through setInitiateOTPStateManager,
 * which sets the presenter and observes the manager's OTP results. VerifyInformationScreen renders
 * the manager's contact options, loading flag and current error as Compose UI. Tapping a text,
 * call or email option sends an InitiateOTPRequestBody through the presenter, and each non-null
 * result opens MFAVerifyOTPController. The back key, error dialogs and session timeout use the
 * same manager error state and the session singletons to show the exit dialog, start over at
 * login, or log out a linked profile.
 */
package com.banking.bankinglibrary.mfa

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.KeyEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.config.ConfigLookup
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.interfaces.NetworkEventListener
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.models.request.InitiateOTPRequestBody
import com.banking.core.models.response.ErrorResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.MfaEditAddOptionsBinding
import auth.AuthStateStore
import logging.Logger2
import cleanup.SessionCleaner
import session.SessionManager
import unnamed.ContactActionType
import unnamed.MfaContactOption
import unnamed.MUITheme
import unnamed.SpacingTokens
import unnamed.BodyText
import unnamed.BorderlessButtonText
import unnamed.ClickableBodyText
import unnamed.ErrorDialog
import unnamed.extendedColors
import unnamed.LoadingOverlay
import unnamed.MFAContactOptionRow
import java.util.Locale

/**
 * A Hilt-injected activity. It also acts as the NetworkEventListener that receives the logout
 * result requested from the exit dialog.
 */
@AndroidEntryPoint
class MFAOptionsController : Hilt_MFAOptionsController(), NetworkEventListener {
    /**
     * An error code that exists only on this screen. onKeyDown posts an ErrorResponse carrying it,
     * and VerifyInformationScreen matches it to show the exit confirmation instead of a server
     * error.
     */
    private val exitErrorCode = "Error_Exit"
    lateinit var mfaOptionsControllerBinding : MfaEditAddOptionsBinding
    /**
     * Set from the state manager's listener. Every OTP request from this screen goes through it,
     * and a null presenter drops the request without any error.
     */
    var presenter: InitiateOTPCallback? = null
    /**
     * Stays null until setInitiateOTPStateManager runs. VerifyInformationScreen and the back-key
     * handler use !! on it, so it must be set before either one runs.
     */
    private var stateManager : InitiateOTPStateManager? = null
    fun setInitiateOTPStateManager(stateManager: InitiateOTPStateManager){
        this.stateManager = stateManager
        presenter = stateManager.listener
       // Observing with the activity as LifecycleOwner means results arrive only while the
       // activity is at least started, and the observer is removed on destroy. Each posted holder
       // can launch the verify screen.
       stateManager.getCurrentInitiateOTPViewModel().observe(
            this, ::showVerificationScreen)
    }

    @Composable
    fun VerifyInformationScreen(mfaContactOptions: List<MfaContactOption>) {
        // Fails fast with a NullPointerException if composition starts before a state manager was
        // attached.
        val stateManager = stateManager!!
        // observeAsState(false) means the first frame is drawn as not loading, before the LiveData
        // emits anything.
        val loading = stateManager.getCurrentLoadingState().observeAsState(false)

        val currentErrorResponse =
            stateManager.getCurrentErrorResponse().observeAsState(null).value
        // An error with a null message shows no dialog at all. The exit response posted by
        // onKeyDown carries the exit dialog message, so it passes this check.
        if (currentErrorResponse != null && currentErrorResponse.message != null) {
            // The XML error code wins when present. codeAsString is used only when xmlErrorCode is
            // null.
            val errorCode = currentErrorResponse.xmlErrorCode ?: currentErrorResponse.codeAsString
            when (errorCode) {
                "AUTH_10024" -> {
                    // Both title and message use the inactivity string. Confirming clears the
                    // error first so the dialog does not show again, then restarts the session at
                    // login.
                    ErrorDialog(
                        message = Utils.getString(R.string.AlertMessage_InActivity),
                        title = Utils.getString(R.string.AlertMessage_InActivity),
                        positiveButtonText = Utils.getString(R.string.AlertButton_OK),
                        negativeButtonText = "",
                        onConfirm = {
                            stateManager.clearError()
                            startOver()
                        },
                        onDismiss = { }
                    )
                }

                // Reached only through the back key. The dialog stays on screen until
                // stateManager.clearError() runs on confirm or dismiss.
                exitErrorCode -> {
                    ErrorDialog(
                        message = Utils.getString(R.string.mfa_exit_dialog_message),
                        title = Utils.getString(R.string.mfa_exit_dialog_title),
                        positiveButtonText = Utils.getString(R.string.mfa_exit_dialog_positive_button),
                        negativeButtonText = Utils.getString(R.string.AlertButton_Cancel),
                        onConfirm = {
                            val bool = SessionManager.getInstance().linkingRetailProfile
                            if(bool) {
                                // Confirming exit during a linked retail profile login logs out
                                // only that profile and waits for the network callback. In every
                                // other case the whole session is reset through startOver.
                                Logger2.logger.log("In the linking retail profile process, Logout Linked Profile")
                                stateManager.clearError()
                                // The logout result comes back through onNetworkEvent on this
                                // listener, which dismisses the loading dialog shown right after.
                                SessionManager.getInstance().requestLogout(
                                    21112L,
                                    this
                                ); showLoadingDialog()
                                // Runs right after the logout request and the loading dialog,
                                // under the label "linked-profile-logout".
                                scheduleLogoutWorker("linked-profile-logout")
                            }else {
                                // Clearing before startOver removes the dialog during startOver's
                                // short delay, before the activity finishes.
                                stateManager.clearError()
                            startOver()
                            }
                        },
                        onDismiss = {
                            stateManager.clearError()
                        }
                    )
                }

                else -> {
                    // Any other code shows the server message as is, under a fixed "Error" title.
                    // Confirming clears it, and dismissing does nothing, so the dialog stays until
                    // confirmed.
                    ErrorDialog(
                        message = currentErrorResponse.message!!,
                        title = "Error",
                        positiveButtonText = Utils.getString(R.string.AlertButton_OK),
                        negativeButtonText = "",
                        onConfirm = {
                            stateManager.clearError()
                        },
                        onDismiss = {
                            /* no-op */
                        }
                    )
                }
            }
        }
        // A Box lets LoadingOverlay be drawn over the scrolling column, not below it.
        Box(modifier = Modifier.fillMaxSize()){
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .padding(SpacingTokens.space16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.height(SpacingTokens.space16))

                BodyText(
                    text = "Where should we send the access code in order to verify your contact information?"
                )

                Spacer(modifier = Modifier.height(SpacingTokens.space16))

                // Reads the support phone number again on every recomposition of this column.
                val phoneNumber =
                    ConfigLookup.get(FISpecificConfiguration::class.java).phone.phoneNumber

                // When formatNumber cannot format the number for the device's country it returns
                // null, and the raw number is kept. An empty or null number is replaced by the
                // "Customer Support." text.
                val formattedPhoneNumber = if (!TextUtils.isEmpty(phoneNumber)) {
                    PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country) ?: phoneNumber
                } else {
                    "Customer Support."
                }

                val phoneNumberMessage =
                    "If the information is incorrect, please contact us at $formattedPhoneNumber"
                // The same string is both the clickable substring and the number handed to
                // ClickableBodyText. With the fallback, the text "Customer Support." is what gets
                // marked as a phone number.
                val pattern = formattedPhoneNumber!!

                ClickableBodyText(
                    text = phoneNumberMessage,
                    clickableString = pattern,
                    isPhoneNumber = true,
                    phoneNumber = pattern,
                    context = applicationContext
                )

                Spacer(modifier = Modifier.height(SpacingTokens.space16))

                // One row and spacer per option, in the order the options were given. An empty
                // list shows no rows, but the edit, add and help controls below still depend only
                // on ContactOptionsHelper.
                mfaContactOptions.forEach { option ->
                    MFAContactOptionRow(
                        mfaContactOption = option,
                        onClick = { action ->
                            when (action.type) {
                                ContactActionType.Text,
                                ContactActionType.Call -> {
                                    // For text and call, the request names the phone by action.id
                                    // and leaves email null. Which of the two channels is used
                                    // depends on the id alone, because the request body does not
                                    // record the action type.
                                    val otpRequestBody = InitiateOTPRequestBody(
                                        phoneNumber = InitiateOTPRequestBody.PhoneNumberModel(
                                            values = listOf(
                                                InitiateOTPRequestBody.IdModel(
                                                    id = action.id
                                                )
                                            )
                                        ),
                                        email = null
                                    )
                                    // Taps made during a request are ignored. If stateManager is
                                    // null, isLoading() == false is also false, so nothing is
                                    // sent.
                                    if(this@MFAOptionsController.stateManager?.isLoading() == false) {
                                        presenter?.requestInitiateOTP(otpRequestBody)
                                    }
                                }

                                ContactActionType.Email -> {
                                    // Email requests do the opposite of phone requests:
                                    // phoneNumber is null and the id goes into the email model.
                                    val otpRequestBody = InitiateOTPRequestBody(
                                        phoneNumber = null,
                                        email = InitiateOTPRequestBody.EmailModel(
                                            id = action.id
                                        )
                                    )
                                    if (this@MFAOptionsController.stateManager?.isLoading() == false) {
                                        presenter?.requestInitiateOTP(otpRequestBody)
                                    }
                                }

                                // Authenticator apps need no code to be sent. This branch skips
                                // the presenter and opens the verify screen directly, with the
                                // action id as the only extra.
                                ContactActionType.Authenticator -> {

                                    val intent = Intent(
                                        applicationContext,
                                        MFAVerifyOTPController::class.java
                                    )
                                    intent.putExtra("mfaContactActionId", action.id)
                                    startActivity(intent)
                                }

                                // Edit and customer-support actions are not offered on this screen.
                                else -> {}
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(SpacingTokens.space16))
                }

                // The add-phone button sits inside this check, so it can appear only when editing
                // is allowed too.
                if(ContactOptionsHelper.canEditOptions()) {
                    Button(
                        onClick = {
                            val intent = Intent(applicationContext, MFAEditOptionsController::class.java)
                            startActivity(intent)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = SpacingTokens.space16),
                        shape = MaterialTheme.shapes.small,
                        border = BorderStroke(1.dp, MaterialTheme.colors.primaryVariant),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.extendedColors.actionText
                        )
                    ) {
                        // Passes the Button's RowScope receiver to the shared label content.
                        MFAOptionsControllerKt.editSecurityInfoContent(this)
                    }

                    if(ContactOptionsHelper.canAddPhoneNumber()) {
                        // Opens the confirm screen in add mode for a phone. The string extras
                        // "PHONE" and "ADD" must match what that screen reads.
                        Button(
                            onClick = {
                                val intent = Intent(
                                    applicationContext,
                                    MFAConfirmAddOrEditOptionController::class.java
                                )
                                intent.putExtra("mfaContactType", "PHONE")
                                intent.putExtra("mfaFlowType", "ADD")
                                startActivity(intent)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = SpacingTokens.space16),
                            shape = MaterialTheme.shapes.small,
                            border = BorderStroke(1.dp, MaterialTheme.colors.primaryVariant),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.extendedColors.actionText
                            )
                        ) {
                            MFAOptionsControllerKt.addPhoneNumberContent(this)
                        }
                    }
                }

                Spacer(modifier = Modifier.height(SpacingTokens.space16))

                // The help link is shown only when ContactOptionsHelper reports a help option.
                if(ContactOptionsHelper.hasHelpOption()) {
                    BorderlessButtonText(
                        text = "What if I can't access these options?",
                        color = MaterialTheme.colors.primary,
                        onClick = {
                            val intent = Intent(applicationContext, MFAHelpController::class.java)
                            startActivity(intent)
                        }
                    )
                }

            }

            // The observed value can still be null if the LiveData is set to null. In that case no
            // overlay is composed, not even a hidden one.
            loading.value?.let { LoadingOverlay(it) }
        }
    }


    /**
     * LiveData observer for OTP initiation results. A null holder does nothing, so clearing the
     * result does not open a screen.
     */
    fun showVerificationScreen(holder: InitiateOTPResponseHolder?){
        if(holder != null) {
            // Before the verify screen opens, the current authorization token is copied into the
            // shared request headers under the localized header key. An empty token leaves any
            // existing header unchanged.
            if (!TextUtils.isEmpty(AuthStateStore.getAuthorizationToken())) {
                val headers = SessionManager.getInstance().headerMap
                headers[Utils.getString(R.string.authorization_token)] = AuthStateStore.getAuthorizationToken()
            }
            val intent = Intent(applicationContext, MFAVerifyOTPController::class.java)
            // If responseModel is null, the extra is stored as null and the verify screen gets no
            // action id.
            intent.putExtra("mfaContactActionId", holder.responseModel?.let {
                ContactOptionsHelper.getContactActionId(it)
            })
            startActivity(intent)
        }
    }

    /**
     * Resets the whole session and returns to a fresh login.
     */
    fun startOver(){
        // Runs in lifecycleScope, so if the activity is destroyed during the 100 ms delay, the
        // reset and navigation never happen.
        lifecycleScope.launch {
            delay(100)
            SessionCleaner.clean()
            SessionManager.getInstance().clearSession()
            val intent = Intent(applicationContext, LoginActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing LoginActivity
            // instance. The keyRestartGroup extra is set to true for the login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("keyRestartGroup", true)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Any message, success or failure, closes the loading dialog and ends this activity. The
     * message content is only logged, not checked.
     */
    override fun onNetworkEvent(message: Message) {
        Logger2.logger.log("sendNotification Message received in MFAOptionsController")
        dismissLoadingDialog()
        finish()
    }

    /**
     * Called when the activity is starting.
     * This is where most initialization should go: [.setContentView]`(int)` to
     * inflate the activity's UI, using [.findViewById] to programmatically interact
     * with widgets in the UI, calling
     * [.managedQuery] to retrieve
     * cursors for data being displayed, etc.
     *
     *
     * You can call [.finish] from within this function, in
     * which case `onDestroy()` will be immediately called after
     * `onCreate()` without any of the rest of the activity
     * lifecycle (`onStart()`, `onResume()`, onPause(), etc) executing.
     *
     *
     * *Derived classes must call through to the super class's
     * implementation of this method. If they do not, an exception will be
     * thrown.*
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in [.onSaveInstanceState].  **Note: Otherwise it is null.**
     * @see .onStart
     *
     * @see .onSaveInstanceState
     *
     * @see .onRestoreInstanceState
     *
     * @see .onPostCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mfaOptionsControllerBinding = MfaEditAddOptionsBinding.inflate(layoutInflater)
        addContentView(mfaOptionsControllerBinding.root, false)
        actionBarWrapper.setTitleStr(Utils.getString(R.string.mfa_options_verify_screen_title))
        // Runs before setContent because VerifyInformationScreen uses stateManager!! on its first
        // composition.
        InitiateOTPStateBinder.attachToOptionsController(this)
        findViewById<ComposeView>(R.id.compose_view).setContent {
            MUITheme {
                // The options are read once, when the content is set, so later changes in
                // ContactOptionsHelper appear only if this activity is created again.
                VerifyInformationScreen(ContactOptionsHelper.getContactOptions())
            }
        }
    }

    /**
     * Only the back key is handled here. Every other key goes to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if(event.keyCode == KeyEvent.KEYCODE_BACK){
            //While loading, consume the back press
            //Otherwise post Error_Exit to the stateManager so the screen shows the exit dialog

            if(stateManager?.isLoading() == true){
                // Returning true swallows the back press, so the user cannot leave while a request
                // is running.
                return true
            }
            val message = Utils.getString(R.string.mfa_exit_dialog_message)
            // Posting this response recomposes VerifyInformationScreen, which matches
            // exitErrorCode and shows the exit confirmation dialog.
            val errorResponse = ErrorResponse(null, message, null, null, exitErrorCode)
            stateManager!!.getCurrentErrorResponse().postValue(errorResponse)
            // Returns false without calling super, so the superclass does not receive this back
            // key event.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The local session, cleaner state, token and auth state are all cleared before redirecting to
     * login.
     */
    override fun onSessionTimeout(responseCode: Int) {
        SessionCleaner.clean()
        SessionManager.getInstance().clearSession()
        AuthStateStore.setAuthorizationToken(null)
        AuthStateStore.setAuthState(null)
        // sessionTimedOut is set before redirectToLogin is called, so the flag is already true
        // when that call runs.
        sessionTimedOut = true
        super.redirectToLogin()
    }
}
