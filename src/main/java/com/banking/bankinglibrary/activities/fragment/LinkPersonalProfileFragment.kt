/*
 * Drives a screen where the user enters a username and password, either to link a personal profile
 * or to re-authenticate one already linked. The screen is drawn with Compose inside a view-binding
 * layout. Session flags read from SessionManager choose the title, description and button label,
 * and decide whether the username is prefilled and read-only. Submitting builds an auth token from
 * the encrypted username and the password. When onAuthComplete runs, the credentials are validated
 * and the MFA container decides between opening MFA options and logging out. Messages given to
 * onMessage become alerts or go on to the base class, and the fragment is registered on the event
 * bus only between onResume and onPause.
 */
package com.banking.bankinglibrary.activities.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.login.PasswordTextField
import com.banking.bankinglibrary.login.LoginUiComponentsKt.UsernameTextField
import com.banking.bankinglibrary.mfa.MFAOptionsController
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration
import com.banking.bankinglibrary.model.datacontainer.MFADataContainer
import com.banking.bankinglibrary.utils.AppStringsProvider
import com.banking.bankinglibrary.utils.CryptoUtils
import com.banking.bankinglibrary.utils.LoginHelper
import com.banking.bankinglibrary.utils.Utils
import com.di.mobilesdk.exceptions.SecurityException

import app.config.ConfigLookup
import databinding.LinkPersonalProfileLayoutBinding
import logging.Logger
import session.SessionManager

import unnamed.SpacingTokens
import unnamed.TextSizeTokens
import unnamed.MfaTheme
import unnamed.getBrandPrimaryColor
import unnamed.getBrandSecondaryColor

class LinkPersonalProfileFragment : BaseAuthFragment() {

    /**
     * Assigned in onCreateView and first read in onViewCreated through
     * setupPersonalProfileComposeLinking; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linkPersonalProfileLayoutBinding: LinkPersonalProfileLayoutBinding

    /**
     * Holds the username as typed or as decrypted from the session; as MutableState, writes from
     * populateUsername recompose the text field.
     */
    private var usernameValue: MutableState<String> = mutableStateOf("")
    /**
     * Holds the typed password; edits beyond the configured maximum length are dropped, and the
     * value is cleared after MFA options are opened.
     */
    private var passwordValue: MutableState<String> = mutableStateOf("")
    /**
     * True only while an already linked profile must be re-authenticated; it makes the username
     * field read-only.
     */
    private var prefilledValue: MutableState<Boolean> = mutableStateOf(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, because the setup reads the binding assigned there.
        setupPersonalProfileComposeLinking()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to container to the fragment machinery, which
        // adds the returned view itself.
        linkPersonalProfileLayoutBinding = LinkPersonalProfileLayoutBinding.inflate(
            layoutInflater, container, false
        )
        return linkPersonalProfileLayoutBinding.root
    }

    // pausing activity, unregister handler
    override fun onPause() {
        // Unregistering before super.onPause means the bus refers to this fragment only while it
        // is resumed.
        Utils.getEventBus().unregister(this)
        super.onPause()
    }

    // resuming activity, register message handler
    override fun onResume() {
        Utils.getEventBus().register(this)
        // The username is reset or refilled from the current session flags on every resume, so the
        // field follows those flags each time the screen returns.
        super.onResume()

        /*
         * Populate username if profile is already linked
         */
        populateUsername()
    }

    /**
     * Acts only for the profile-linking login type; for any other login type the callback does
     * nothing.
     */
    override fun onAuthComplete() {
        Logger.d("onPostRequest is called!!")
        // 1025: profile linking authentication request
        if (SessionManager.getInstance().getLoginType() == 1025) try {
            // The username is encrypted here just as in performProfileLinkingLogin, so both steps
            // pass the same value; the password goes through as typed.
            if (!LoginHelper.validateCredentials(
                    intent,
                    CryptoUtils.encrypt(usernameValue.value),
                    passwordValue.value
                )
            ) {
                // On failed validation the generic backend error is shown and the typed password
                // stays in the field for another attempt.
                showAlertDialog(R.string.AlertMessage_BackendServerError, R.string.AlertTitle_Sorry)
            } else {
                // Only the success path reaches MFA handling, which may leave this screen or log
                // out.
                handleMfaStatus()
            }
        } catch (e: SecurityException) {
            // A SecurityException from encryption, validation or handleMfaStatus is only logged;
            // no alert is shown and the screen stays as it is.
            Logger.e("SecurityException", e)
        }
    }

    // Composable for the profile linking screen
    @Composable
    fun SetUpProfileLinkingComposeDetails() {
        // The tree reads usernameValue, passwordValue and prefilledValue, so typing or writes from
        // lifecycle callbacks recompose it.
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = SpacingTokens.space8,
                        top = SpacingTokens.space16,
                        end = SpacingTokens.space8,
                        bottom = SpacingTokens.space16,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Title, description and button label strings come from getTitleText,
                // getDescriptionText and getButtonLabel, each chosen from the session flags when
                // composed.
                Text(
                    text = getTitleText(),
                    modifier = Modifier
                        .padding(SpacingTokens.space8),
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.h5
                )
                Text(
                    text = getDescriptionText(),
                    modifier = Modifier
                        .padding(SpacingTokens.space8),
                    fontSize = TextSizeTokens.fontSize20,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.body2
                )
                Spacer(Modifier.height(SpacingTokens.space24))
                // readOnly follows prefilledValue, so a username decrypted for re-authentication
                // can't be edited.
                UsernameTextField(
                    modifier = Modifier.padding(
                        start = SpacingTokens.space16,
                        top = 0.dp,
                        end = SpacingTokens.space16,
                        bottom = SpacingTokens.space16
                    ),
                    value = usernameValue.value,
                    onValueChange = { usernameValue.value = it },
                    labelText = stringResource(R.string.linked_personal_profile),
                    false,
                    readOnly = prefilledValue.value
                )
                // Key events reach handleKeyEvent before the field handles them, so pressing Enter
                // submits just like the Done action.
                PasswordTextField(
                    modifier = Modifier
                        .padding(
                            start = SpacingTokens.space16,
                            top = 0.dp,
                            end = SpacingTokens.space16,
                            bottom = SpacingTokens.space16
                        )
                        .onPreviewKeyEvent {
                            handleKeyEvent(it)
                        },
                    value = passwordValue.value,
                    labelText = "Password",
                    onValueChange = { newValue ->
                        val lengthLimit = Utils.getStringForId(R.string.default_password_maxlength).toInt()
                        if (newValue.length <= lengthLimit) {
                            // The limit is parsed from a string resource on each edit. With a
                            // limit of 20, an edit that would make 21 characters is ignored and
                            // the value stays at 20.
                            passwordValue.value = newValue
                        }
                    },
                    onDone = {
                        performProfileLinkingLogin()
                    }
                )
                // The weighted spacer takes the remaining height, pushing the button to the bottom
                // of the column.
                Spacer(Modifier.weight(1f))
                val shape = MaterialTheme.shapes.small

                // Same emptiness test as performProfileLinkingLogin; for example, a prefilled
                // username with no password keeps the button disabled.
                val isButtonEnabled =
                    usernameValue.value.isNotEmpty() && passwordValue.value.isNotEmpty()

                Button(
                    onClick = { performProfileLinkingLogin() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(top = SpacingTokens.space8),
                    enabled = isButtonEnabled,
                    shape = shape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = getBrandPrimaryColor()
                    )
                ) {
                    Text(
                        text = getButtonLabel(),
                        color = getBrandSecondaryColor()
                    )
                }

            }
        }
    }


    /**
     * Renders the same composable the screen uses.
     */
    @Preview
    @Composable
    fun SetUpProfileLinkingComposeDetailsPreview() {
        SetUpProfileLinkingComposeDetails()
    }

    /**
     * The linking flag is checked first, so the link label wins when both flags are true. The
     * authenticate label appears only when linking is false and authentication is required; with
     * neither flag set, the link label is used.
     */
    fun getButtonLabel(): String {
        val isLinkProfileVisible = SessionManager.getInstance().linkingRetailProfile
        val isAuthenticateProfileVisible = SessionManager.getInstance().authenticatingProfileRequired
        val buttonText: String = if (isLinkProfileVisible) {
            resources.getString(R.string.link_personal_profile_button_title)
        } else if (isAuthenticateProfileVisible) {
            resources.getString(R.string.authenticate_linked_profile_button_title)
        } else {
            resources.getString(R.string.link_personal_profile_button_title)
        }
        return buttonText
    }

    /**
     * With linking true and unified summary enabled, the unified variant is picked; with linking
     * true and it disabled, the plain link text. With linking false and authenticating true, the
     * authenticate text; with neither, the plain link text.
     */
    fun getDescriptionText(): String {
        val userProfileConfiguration = ConfigLookup.getConfiguration(
            UserProfileConfiguration::class.java
        )

        val isLinkProfileVisible = SessionManager.getInstance().linkingRetailProfile
        val isAuthenticateProfileVisible = SessionManager.getInstance().authenticatingProfileRequired
        // Read on every call, but it only matters when the linking flag is true.
        val isUnifiedAccountSummary = userProfileConfiguration.isUnifiedAccountSummaryEnabled()

        val descriptionText: String = if (isLinkProfileVisible && isUnifiedAccountSummary) {
            resources.getString(R.string.link_personal_profile_desc_with_unified_account_summary_enabled)
        } else if (isLinkProfileVisible) {
            resources.getString(R.string.link_personal_profile_desc)
        } else if (isAuthenticateProfileVisible) {
            resources.getString(R.string.authenticate_linked_profile_desc)
        } else {
            resources.getString(R.string.link_personal_profile_desc)
        }
        return descriptionText
    }

    /**
     * Follows the same precedence as getButtonLabel, and each branch logs which case was taken.
     */
    fun getTitleText(): String {
        val isLinkProfileVisible = SessionManager.getInstance().linkingRetailProfile
        val isAuthenticateProfileVisible = SessionManager.getInstance().authenticatingProfileRequired

        val titleText: String = if (isLinkProfileVisible) {
            Logger.d("getProfileLinkingTitleText is called when linking Retail Profile.")
            resources.getString(R.string.link_personal_profile_title)
        } else if (isAuthenticateProfileVisible) {
            Logger.d("getProfileLinkingTitleText is called when profile is linked but authenticating Profile is Required.")
            resources.getString(R.string.authenticate_linked_profile_title)
        } else {
            Logger.d("getProfileLinkingTitleText is called when profile is not linked.")
            resources.getString(R.string.link_personal_profile_title)
        }
        return titleText
    }

    /**
     * Returning true consumes the event. Enter acts only on key-down, so one press submits once;
     * Enter key-up falls through to false. Tab is consumed on both down and up, so the field never
     * receives it.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        return when {
            event.key == Key.Enter && event.type == KeyEventType.KeyDown -> {
                Logger.d("Enter key pressed while writing password")
                performProfileLinkingLogin()
                true
            }

            event.key == Key.Tab -> {
                Logger.d("Tab key pressed")
                true
            }

            else -> false
        }
    }

    /**
     * Reads the MFADataContainer stored in the session under its class name. It acts only when the
     * type is SECONDARY_AUTHENTICATION, ignoring case; any other type, or any status other than
     * the three checked, returns without changes.
     */
    @Throws(SecurityException::class)
    private fun handleMfaStatus() {
        Logger.d("initOOB is called!!")
        val mfaContainer =
            SessionManager.getInstance().getDataContainer(MFADataContainer::class.java.name) as MFADataContainer
        if (mfaContainer.getMfaType()
                .equals("SECONDARY_AUTHENTICATION", ignoreCase = true)
        ) {
            val mfaStatus = mfaContainer.getMfaStatus()
            if (mfaStatus.equals(
                    "SECONDARY_AUTHENTICATION_REQUIRED",
                    ignoreCase = true
                )
            ) {
                Logger.d("MFAStatus is MFA_STATUS_SECONDARY_AUTHENTICATION_REQUIRED")
                val intent = Intent(hostActivity, MFAOptionsController::class.java)
                openActivity(intent, false)
                // Cleared after starting MFA options, so the password does not stay in state if
                // the user comes back to this screen.
                passwordValue.value = ""
            } else if (mfaStatus.equals(
                    "ACCEPTED",
                    ignoreCase = true
                ) || mfaStatus.equals("OK", ignoreCase = true)
            ) {
                // Per the log text, OTP is mandatory here, so an ACCEPTED or OK status ends the
                // session through logout instead of continuing.
                Logger.e("OTP is Mandatory but MFAStatus is MFA_STATUS_ACCEPTED || MFA_STATUS_OK so cant proceed further.")
                logout()
            }
        }
    }

    /**
     * A translated error with its own message is shown, and the base class is skipped. A missing
     * error container, a null code, or a code that translates to the generic backend error text
     * falls through to super.onMessage. For arg1 2016, service unavailable is shown and the base
     * class is also skipped; every other message goes straight to super.
     */
    override fun onMessage(msg: Message) {
        try {
            // 1025: profile linking authentication request, 2008: API status message
            if (SessionManager.getInstance().getLoginType() == 1025 &&
                msg.arg1 == 2008
            ) {
                // arg2 serves as the key for looking up the session's error data.
                val dataContainer = msg.arg2.let { SessionManager.getInstance().getErrorData(it) }
                if (dataContainer != null) {
                    val errorCode = dataContainer.getErrorCode()
                    if (errorCode != null) {
                        // The code is trimmed before translation so surrounding whitespace does
                        // not change the lookup.
                        val code = errorCode.trim()
                        Logger.d("errorCode : $code")
                        val alertMessage = Utils.translateDBViewCode(code)
                        val BackendServerErrorMsg =
                            Utils.getStringForId(R.string.AlertMessage_BackendServerError)
                        // Case-insensitive comparison: any code whose translation equals the
                        // generic backend error text is left to the base class rather than shown
                        // here.
                        if (!alertMessage.equals(BackendServerErrorMsg, ignoreCase = true)) {
                            showAlertDialog(alertMessage, R.string.AlertTitle_Sorry)
                            return
                        }
                    }
                }
            } else if (msg.arg1 == 2016) {
                // 2016: network response error
                showAlertDialog(R.string.AlertMessage_ServiceUnavailable, R.string.AlertTitle_Sorry)
                return
            }
            super.onMessage(msg)
        } catch (e: SecurityException) {
            // When a SecurityException is thrown, super.onMessage is skipped and the exception is
            // only logged.
            Logger.d("SecurityException", e)
        }
    }

    /**
     * Shared by the button, the Done action and the Enter key. The emptiness check repeats here
     * because Done and Enter can fire even while the button is disabled.
     */
    private fun performProfileLinkingLogin() {
        Logger.d("Perform profile linking login.")
        if (usernameValue.value.isNotEmpty() && passwordValue.value.isNotEmpty()) {
            // Logs only the length, never the username itself.
            Logger.d("userName.value length : " + usernameValue.value.length)
            try {
                // The username is encrypted before the token is built and the password is passed
                // as typed. onAuthComplete later validates the same pair.
                val authTokenInfo = LoginHelper.buildAuthTokenInfo(
                    hostActivity, intent,
                    CryptoUtils.encrypt(usernameValue.value), passwordValue.value
                )
                submitAuthToken(authTokenInfo)
            } catch (e: Exception) {
                Logger.d("AuthTokenInfoObj retrieval failed with exception. " + e.message)
                // Failures are shown as an alert after logging, so the user sees the error instead
                // of a silently ignored login.
                showAlertDialog(R.string.AlertMessage_BackendServerError, R.string.AlertTitle_Sorry)
            }
        } else {
            // Nothing is shown to the user in this case; the call just returns.
            Logger.d("performProfileLinkingLogin failed because either username or password is empty.")
        }
    }


    /**
     * Linking gives an empty, editable field. Authentication required gives the decrypted stored
     * username, read-only. Neither flag gives an empty, editable field. Linking wins when both
     * flags are true.
     */
    private fun populateUsername() {
        val isLinkProfileVisible = SessionManager.getInstance().linkingRetailProfile
        val isAuthenticateProfileVisible = SessionManager.getInstance().authenticatingProfileRequired
        if (isLinkProfileVisible) {
            Logger.d("populateUsername is called when linking Retail Profile.")
            usernameValue.value = ""
            prefilledValue.value = false
        } else if (isAuthenticateProfileVisible) {
            Logger.d("populateUsername is called when profile is linked but authenticating Profile is Required.")
            val encryptedUsername = SessionManager.getInstance().getLinkedProfileUsername()
            // A null result from decrypt falls back to an empty string, leaving the field empty
            // but still read-only.
            val userName = CryptoUtils.decrypt(encryptedUsername)

            usernameValue.value = userName ?: ""
            prefilledValue.value = true
        } else {
            Logger.d("populateUsername is called when profile is not linked.")
            usernameValue.value = ""
            prefilledValue.value = false
        }
    }

    /**
     * Called from onViewCreated once the binding exists; it places the screen composable inside
     * MfaTheme in the binding's ComposeView.
     */
    private fun setupPersonalProfileComposeLinking() {
        linkPersonalProfileLayoutBinding.linkPersonalProfileComposeView.setContent {
            MfaTheme {
                SetUpProfileLinkingComposeDetails()
            }
        }
    }
}
