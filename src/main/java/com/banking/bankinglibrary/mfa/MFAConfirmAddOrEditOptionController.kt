/*
 * A screen for adding or editing an MFA contact, either a phone number or an email address, and
 * confirming it to request a one-time code. onCreate inflates the layout, sets the title, calls
 * InitiateOTPStateBinder and then sets the Compose content. SecurityInformationScreen wraps
 * ConfirmOptionScreen in a bottom sheet of country dial codes, and the two share the
 * selectedCountryCode state. The confirm button hands the contact to mfaOptionsState. LiveData
 * from initiateOTPStateManager drive the loading overlay, the error dialog and the move to
 * MFAVerifyOTPController. A session timeout or the inactivity error clears the session and returns
 * to LoginActivity.
 */
package com.banking.bankinglibrary.mfa

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.utils.CountryUtils
import com.banking.bankinglibrary.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.MfaEditAddOptionsBinding
import unnamed.ContactActionType
import unnamed.MFAFlowType
import unnamed.MUITheme
import unnamed.SpacingTokens
import unnamed.BodyText
import unnamed.ClickableBodyText
import unnamed.ContactPhoneRow
import unnamed.ErrorDialog
import unnamed.materialExtendedColors
import unnamed.LoadingOverlay
import unnamed.RowDivider
import unnamed.TextFieldPrimary
import unnamed.TwoOptionRadioButtonGroup
import cleanup.SessionCleaner
import session.SessionManager
import auth.AuthStateStore
import app.config.ConfigLookup

@OptIn(ExperimentalMaterialApi::class)
@AndroidEntryPoint
class MFAConfirmAddOrEditOptionController : Hilt_MFAConfirmAddOrEditOptionController() {
    /**
     * Set only in setInitiateOTPStateManager. ConfirmOptionScreen force-unwraps it, so it must be
     * non-null before the first composition or that composition throws; onKeyDown treats null as
     * not loading.
     */
    internal var initiateOTPStateManager: InitiateOTPStateManager? = null
    /**
     * Listener taken from the state manager. When it is null, tapping Confirm does nothing.
     */
    var mfaOptionsState: InitiateOTPCallback? = null
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mfaEditAddOptionsControllerBinding: MfaEditAddOptionsBinding

    /**
     * Picks the SMS or email form. In the edit flow the choice comes from the type of the first
     * action decoded from the mfaContactActionInfo extra; otherwise it comes from the
     * mfaContactType extra equalling "PHONE". countryCode belongs to SecurityInformationScreen, so
     * choosing a row in the sheet changes the prefix used here.
     */
    @Composable
    fun ConfirmOptionScreen(
        countryCode: MutableState<String>,
        mfaFlowType: String,
        scope: CoroutineScope,
        bottomSheetState: ModalBottomSheetState
    ) {
        val phoneNumber = remember { mutableStateOf("") }
        val emailAddress = remember { mutableStateOf("") }
        // The default must match option1 of the radio group exactly, or no option shows as
        // selected at first.
        val selectedOption = remember { mutableStateOf( "Text me a code" ) }
        val isEditFlow = mfaFlowType == MFAFlowType.EDIT.toString()
        val contactType = intent.getStringExtra("mfaContactType") ?: ""
        // In the add flow the string is empty, but toContactActionInfo still runs on it. Its
        // result is read only in edit branches.
        val actions = if (isEditFlow) intent.getStringExtra("mfaContactActionInfo") ?: "" else ""
        val mfaContactActionInfo = actions.toContactActionInfo()
        val isSMSFlow = if (isEditFlow) {
            // first() throws NoSuchElementException if the decoded action list is empty. Any type
            // other than Email is treated as SMS.
            mfaContactActionInfo.actions.first().type !== ContactActionType.Email
        } else {
            contactType == "PHONE"
        }

        if (isEditFlow) {
            // Replaces the "Edit security information" title set in onCreate, and runs again on
            // every recomposition.
            actionBarWrapper.setTitleStr(if (isSMSFlow) "Edit phone number" else "Edit email address")
        }

        // Throws NullPointerException if no state manager was attached before composition.
        val stateManager = initiateOTPStateManager!!
        val isLoading by stateManager.getCurrentLoadingState().observeAsState(false)
        val errorResponse by stateManager.getCurrentErrorResponse().observeAsState(null)
        errorResponse?.let { error ->
            error.message?.let {
                // AUTH_10024 shows the inactivity message, and OK both clears the error and calls
                // startOver. Any other error shows the server message and OK only clears it. The
                // dialog appears only while the error has a non-null message, so clearing the
                // error removes it on the next recomposition.
                val (message, action) = if (error.xmlErrorCode == "AUTH_10024") {
                    Utils.getStringForId(R.string.AlertMessage_InActivity) to {
                        stateManager.clearError()
                        startOver()
                    }
                } else {
                    error.message!! to { stateManager.clearError() }
                }
                ErrorDialog(
                    title = "Error",
                    message = message!!,
                    positiveButtonText = Utils.getStringForId(R.string.AlertButton_OK),
                    onConfirm = action)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // imePadding together with verticalScroll keeps the fields and the button reachable
            // while the keyboard is open.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .padding(SpacingTokens.space16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(SpacingTokens.space16))

                if (isSMSFlow) {
                    BodyText(if (isEditFlow) "Update ${mfaContactActionInfo.info}" else "Enter your phone number" )
                    Spacer(Modifier.height(SpacingTokens.space16))
                    // The number is typed without its prefix; tapping the country opens the bottom
                    // sheet in the shared scope.
                    ContactPhoneRow(
                        countryCode = countryCode.value,
                        phoneNumber = phoneNumber.value,
                        remember<(String) -> Unit> { { phoneNumber.value = it } },
                        onCountryClick = {
                            scope.launch { bottomSheetState.show() }
                        }
                    )
                    // The chosen label string is passed to onConfirmContact unchanged, so these
                    // literals are the values the listener receives.
                    TwoOptionRadioButtonGroup(
                        option1 = "Text me a code",
                        option2 = "Call me",
                        selectedOption = selectedOption,
                        onSelectionChange = remember<(String) -> Unit> { { selectedOption.value = it } }
                    )
                    Spacer(Modifier.height(SpacingTokens.space16))
                    val phoneNumberDisplayValue = Utils.getStringForId(R.string.mfa_contact_sms_number)
                    // Falls back to an empty URL when the configuration has none.
                    val termsAndConditionURL = ConfigLookup.get(FISpecificConfiguration::class.java).mfa.termsAndConditions.url ?: ""

                    // The same support number fills both placeholders, and then the link phrase is
                    // appended. ClickableBodyText gets that phrase again as the linked part, so
                    // the two literals must stay identical or the link cannot be found.
                    val text = Utils.getStringForId(
                        R.string.mfa_call_text_info,
                        phoneNumberDisplayValue,
                        phoneNumberDisplayValue) + " Terms & Conditions and Privacy Policy"

                    // Grey, normal-weight body2 text for the link.
                    val linkStyle = MaterialTheme.typography.body2.copy(
                        color = Color(0xFF656565),
                        fontWeight = FontWeight.Normal
                    )

                    ClickableBodyText(text,
                        "Terms & Conditions and Privacy Policy",
                        false,
                        url = termsAndConditionURL,
                        textStyle = linkStyle,
                        context = applicationContext)

                } else {
                    BodyText(if (isEditFlow) "Update ${mfaContactActionInfo.info}" else "Enter your email address")
                    Spacer(Modifier.height(SpacingTokens.space16))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 16.dp,
                            alignment = Alignment.Start
                        ),
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(4f) is the only weighted child in the Row, so the field takes all
                        // the width left in the Row.
                        TextFieldPrimary(
                            modifier = Modifier.weight(4f),
                            defaultText = emailAddress.value,
                            labelText = "Email",
                            keyboardType = KeyboardType.Email,
                            keyboardImeAction = ImeAction.Done,
                            onValueChange = remember<(String) -> Unit> { { emailAddress.value = it } }
                        )
                    }
                }
                Spacer(Modifier.weight(1f)) // Push button to the bottom
                // Checks only for a non-empty field, with no check of the number or email format.
                // For example, "5" in the phone field enables the button.
                val enabled = if (isSMSFlow) phoneNumber.value.isNotEmpty() else emailAddress.value.isNotEmpty()

                // Confirm button, full width
                Button(
                    onClick = {
                        val contactValue = if (isSMSFlow) countryCode.value + phoneNumber.value else emailAddress.value
                        mfaOptionsState?.onConfirmContact(
                            contactValue,
                            isSMSFlow,
                            selectedOption.value,
                            if (isEditFlow) mfaContactActionInfo else null
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = enabled,
                    shape = MaterialTheme.shapes.small,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.materialExtendedColors.buttonBackground)
                ) {
                    Text(if (isEditFlow) "Update" else "Continue")
                }
            }
            // Overlay for loading state when entire screen is loading, e.g. initiateOTP
            isLoading?.let { LoadingOverlay(it) }
        }
    }

    /**
     * Close only hides the sheet; the selected code stays as it was.
     */
    @Composable
    fun CountryCodeBottomSheetTopBar(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
        TopAppBar(
            title = { Text("Select country") },
            backgroundColor = Color.White,
            elevation = 0.dp,
            actions = {
                IconButton(onClick = { scope.launch { sheetState.hide() } }) {
                    Icon(Icons.Default.Close, contentDescription = "Close")
                }
            })
    }

    /**
     * Lists every country as "name (dialCode)". A null entry shows as "null (null)".
     */
    @Composable
    fun CountryCodeRow(
        list: ArrayList<CountryUtils.Country?>,
        selectedCountryCode: MutableState<String>,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState
    ) {
        LazyColumn{
            items(list) { country ->
                Text(
                    text = "${country?.name} (${country?.dialCode})",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // A null country or dial code leaves the selection unchanged, and the
                            // sheet is hidden in either case.
                            country?.dialCode?.let { selectedCountryCode.value = it }
                            scope.launch { sheetState.hide() }
                        }
                        .padding(SpacingTokens.space16)
                )
            }
        }
    }

    /**
     * Holds the state shared by the sheet and the form: the scope, the sheet state and the
     * selected code. skipHalfExpanded makes the sheet move straight between hidden and fully
     * expanded.
     */
    @Composable
    fun SecurityInformationScreen(mfaFlowType: String) {
        // Creating a Coroutine scope
        val coroutineScope = rememberCoroutineScope()

        // Creating an instance of SheetState,
        // with initial value Hidden
        val modalSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // Called again on every recomposition, and force-unwrapped below, so a null list throws
        // when the sheet content composes.
        val countryCodesList = CountryUtils.getCountries()

        // State to manage the selected country code
        val selectedCountryCode = remember { mutableStateOf("+1") }

        // Creating the ModalBottomSheetLayout,
        // which will have sheetState with value Hidden,
        // using our sheetContent
        ModalBottomSheetLayout(
            sheetContent = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CountryCodeBottomSheetTopBar(coroutineScope, modalSheetState)
                    RowDivider()
                    // The sheet and the form get the same scope and sheet state, so either one can
                    // show or hide the sheet.
                    CountryCodeRow(countryCodesList!!, selectedCountryCode, coroutineScope, modalSheetState)
                }
            },
            sheetState = modalSheetState
        ) {
            ConfirmOptionScreen(selectedCountryCode, mfaFlowType, coroutineScope, modalSheetState)
        }
    }

    /**
     * Observes with this activity as lifecycle owner, so callbacks arrive only while it is at
     * least started. Each call adds another observer, and each emission calls navigateToVerifyOTP.
     */
    fun setInitiateOTPStateManager(stateManager: InitiateOTPStateManager) {
        initiateOTPStateManager = stateManager
        mfaOptionsState = stateManager.listener
        initiateOTPStateManager?.getCurrentInitiateOTPViewModel()?.observe(this) {
            navigateToVerifyOTP(it)
        }
    }

    fun navigateToVerifyOTP(responseHolder: InitiateOTPResponseHolder?) {
        // Null emissions are ignored.
        if (responseHolder != null) {
            // The token is copied into the shared header map only when it is non-empty; otherwise
            // the map is left as it is.
            if (!TextUtils.isEmpty(AuthStateStore.getAuthorizationToken())) {
                val header: MutableMap<String?, String> = SessionManager.getInstance().headerMap
                header[Utils.getStringForId(R.string.authorization_token)] = AuthStateStore.getAuthorizationToken()
            }

            val intent = Intent(applicationContext, MFAVerifyOTPController::class.java)
            // The extra is null when the response model is null.
            intent.putExtra("mfaContactActionId", responseHolder.responseModel?.let { ContactOptionsHelper.getContactActionId(it) })
            // Always "EDIT", whichever flow this screen showed.
            intent.putExtra("mfaFlowType", "EDIT")
            startActivity(intent)
        }
    }

    /**
     * Runs in lifecycleScope, so nothing happens if the activity is destroyed within the 100 ms
     * delay. It clears both session stores, then starts LoginActivity with CLEAR_TOP and
     * keyRestartGroup, and finishes this screen.
     */
    fun startOver() {
        lifecycleScope.launch {
            delay(100L)

            SessionCleaner.clear()
            SessionManager.getInstance().clearSession()

            // Let's start all over
            val intent = Intent(applicationContext, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("keyRestartGroup", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated before findViewById below, because compose_view lives in
        // this layout.
        mfaEditAddOptionsControllerBinding = MfaEditAddOptionsBinding.inflate(layoutInflater)
        addContentView(mfaEditAddOptionsControllerBinding.root, false)
        // If the layout has no compose_view, the result is null and setContent throws.
        val composeView = findViewById<ComposeView>(R.id.compose_view)
        // A missing extra becomes "", which does not equal EDIT, so the add-flow title is used.
        val mfaFlowType = intent.getStringExtra("mfaFlowType") ?: ""
        val title = if (mfaFlowType == MFAFlowType.EDIT.toString()) {
            "Edit security information"
        } else {
            Utils.getStringForId(R.string.mfa_options_verify_screen_title)
        }
        actionBarWrapper.setTitleStr(title)
        // Called before setContent because ConfirmOptionScreen needs initiateOTPStateManager on
        // its first composition.
        InitiateOTPStateBinder.attachToConfirmAddOrEditController(this)

        composeView.setContent {
            MUITheme {
                SecurityInformationScreen(mfaFlowType)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While a request is loading, back is consumed and nothing happens. Otherwise the screen
        // finishes and false is returned; other keys go to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            val isLoading = initiateOTPStateManager?.isLoading() ?: false
            if (isLoading) return true
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSessionTimeout(reason: Int) {
        // Clears both session stores and the stored token and auth state, and sets sessionTimedOut
        // before the base class redirects to login.
        SessionCleaner.clear()
        SessionManager.getInstance().clearSession()
        AuthStateStore.setAuthorizationToken(null)
        AuthStateStore.setAuthState(null)
        sessionTimedOut = true
        super.redirectToLogin()
    }
}
