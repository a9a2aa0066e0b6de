/*
 * Shows an Android screen where the user picks a phone or email contact method for multi-factor
 * sign-in, then opens the confirmation screen for that choice. onCreate inflates the layout, sets
 * the action bar title and puts the AddOptionScreen composable into the layout's ComposeView,
 * handing it a submit lambda. The composable keeps the chosen option and whether the exit dialog
 * shows as Compose state. The submit lambda turns the chosen info string back into a ContactType
 * and starts MFAConfirmAddOrEditOptionController with flow type ADD. A session timeout wipes the
 * stored session state and sends the user to login.
 */
package com.banking.bankinglibrary.mfa

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import auth.AuthStateStore
import cache.SessionCache
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import databinding.MfaOptionsBinding
import session.SessionManager
import unnamed.ContactType
import unnamed.MUITheme
import unnamed.SpacingTokens
import unnamed.BodyText
import unnamed.ErrorDialog
import unnamed.materialExtendedColors
import unnamed.TwoOptionRadioButtonGroup
import vault.VaultManager

@AndroidEntryPoint
class MFAAddOptionController : Hilt_MFAAddOptionController() {

    /**
     * Set in onCreate before anything reads it; lateinit throws if it is read earlier.
     */
    private lateinit var mfaEditAddOptionsControllerBinding: MfaOptionsBinding

    @Composable
    fun AddOptionScreen(
        onSubmit: (String) -> Unit
    ) {
        // Holds the info string of the chosen ContactType and starts on phone. remember keeps it
        // through recomposition, and the same state object goes to the radio group and is read by
        // the Continue button.
        val selectedOption = remember { mutableStateOf(ContactType.PHONE.info) }
        var showDialog by remember { mutableStateOf(false) }
        // Back presses are caught here instead of closing the activity. Each press flips the
        // dialog, so a second press while it shows hides it again.
        BackHandler {
            showDialog = !showDialog
        }
        if (showDialog) {
            // Confirming finishes this activity; cancelling only hides the dialog and leaves the
            // user on the screen.
            ErrorDialog(
                title = Utils.getStringForId(R.string.mfa_exit_dialog_title),
                message = Utils.getStringForId(R.string.mfa_exit_dialog_message),
                positiveButtonText = Utils.getStringForId(R.string.mfa_exit_dialog_positive_button),
                onConfirm = { finish() },
                negativeButtonText = Utils.getStringForId(R.string.AlertButton_Cancel),
                onDismiss = { showDialog = false }
            )
        }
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

            BodyText("For your security, we will contact you when there is a login to your account from a device we don't recognize.")

            Spacer(modifier = Modifier.height(SpacingTokens.space16))

            BodyText("Select a contact method:")

            Spacer(modifier = Modifier.height(SpacingTokens.space16))
            val phoneOption = ContactType.PHONE.info
            val emailOption = ContactType.EMAIL.info
            // Both option values are ContactType info strings, so ContactType.fromInfo can map
            // whatever is selected back to its type on submit.
            TwoOptionRadioButtonGroup(
                option1 = phoneOption,
                option2 = emailOption,
                selectedOption = selectedOption,
                onSelectionChange = { selectedOption.value = it },
            )
            Spacer(modifier = Modifier.weight(1f))

            // Sends the current selection string to the onSubmit lambda given by onCreate; no
            // other check is made here.
            Button(
                onClick = { onSubmit(selectedOption.value) },
                modifier = Modifier
                    .fillMaxWidth(),
                shape = MaterialTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.materialExtendedColors.buttonBackground
                ),
                content = { Text(text = "Continue") }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The inflated view is added through addContentView, so R.id.compose_view must be in this
        // layout for the findViewById below to find it.
        mfaEditAddOptionsControllerBinding = MfaOptionsBinding.inflate(layoutInflater)
        addContentView(mfaEditAddOptionsControllerBinding.root, false)

        actionBarWrapper.setTitleStr(Utils.getStringForId(R.string.mfa_options_verify_screen_title))
        // Find the ComposeView and set its content
        val composeView = findViewById<ComposeView>(R.id.compose_view)
        // The submit lambda is built inside the theme block and passed down, so the composable
        // itself never starts activities.
        composeView.setContent {
            MUITheme {
                // Pass the onSubmit lambda to the AddOptionScreen composable
                val onSubmit = { selectedOption: String ->
                    // Open the confirmation screen for the chosen contact type
                    val type = ContactType.fromInfo(selectedOption)
                    val intent = Intent(applicationContext, MFAConfirmAddOrEditOptionController::class.java).apply {
                        // Pass the contact type and flow type to MFAConfirmAddOrEditOptionController
                        putExtra("mfaContactType", type?.name)
                        // The contact type is sent by enum name, or as null when fromInfo finds no
                        // match. The fixed ADD value marks this as the add flow for the confirm
                        // screen.
                        putExtra("mfaFlowType", "ADD")

                    }
                    startActivity(intent)


                }
                // Render the AddOptionScreen composable
                AddOptionScreen(onSubmit = onSubmit)
            }
        }
    }

    /**
     * Vault, session, cached session and auth state are all cleared, and sessionTimedOut is set, before redirectToLogin
     * runs, so none of this session's state is left when the exit starts.
     */
    override fun onSessionTimeout(aPrompt: Int) {
        VaultManager.reset()
        SessionManager.getInstance().clearSession()
        SessionCache.set(null)
        AuthStateStore.setAuthState(null)
        sessionTimedOut = true
        super.redirectToLogin()
    }
}
