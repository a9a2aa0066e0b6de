/*
 * Shows a scrollable list of MFA contact options the user may edit, and sends an Edit tap on a row
 * to MFAConfirmAddOrEditOptionController. onCreate inflates the MfaOptionsBinding layout, sets the
 * bar title and fills its compose_view with editOptionsScreen inside MUITheme, using the list from
 * ContactOptionsHelper. Each Edit action starts the next screen with the chosen option's info and
 * the flow type "EDIT". Other row actions are ignored. Key handling and session timeout decide how
 * the screen closes.
 */
package com.banking.bankinglibrary.mfa

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import auth.AuthStateStore
import com.banking.bankinglibrary.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.MfaOptionsBinding
import session.SessionManager
import unnamed.ContactActionType
import unnamed.MUITheme
import unnamed.MfaContactOption
import unnamed.SpacingTokens
import unnamed.BodyText
import unnamed.MFAContactOptionRow
import vault.VaultManager

@AndroidEntryPoint
class MFAEditOptionsController : Hilt_MFAEditOptionsController() {

    /**
     * Assigned in onCreate. Reading it before then throws, since it is lateinit.
     */
    lateinit var mfaEditAddOptionsControllerBinding: MfaOptionsBinding

    @Composable
    fun editOptionsScreen(mfaEditContactOptions: List<MfaContactOption>) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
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

                BodyText("Select a phone number or email to edit:")

                Spacer(modifier = Modifier.height(SpacingTokens.space16))

                // Each option gets one row followed by a spacer. An empty list leaves only the
                // prompt text and the two spacers above it.
                mfaEditContactOptions.forEach { contactOption ->
                    MFAContactOptionRow(contactOption) { action ->
                        if (action.type == ContactActionType.Edit) {
                            val intentChooseFlow =
                                Intent(
                                    applicationContext,
                                    MFAConfirmAddOrEditOptionController::class.java
                                )
                            // The option's info goes under the key mfaContactActionInfo, and the
                            // second extra tells the target that this is the edit flow rather than
                            // an add.
                            intentChooseFlow.putExtra(
                                "mfaContactActionInfo",
                                contactOption.info
                            )
                            intentChooseFlow.putExtra("mfaFlowType", "EDIT")
                            startActivity(intentChooseFlow)
                        }
                    }

                    Spacer(modifier = Modifier.height(SpacingTokens.space16))
                }
            }
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and its root added before compose_view can be looked up
        // below. findViewById searches only views already in the window.
        mfaEditAddOptionsControllerBinding = MfaOptionsBinding.inflate(getLayoutInflater())

        addContentView((mfaEditAddOptionsControllerBinding.getRoot()), false)
        actionBarWrapper.setTitleStr("Edit security information")


        // compose_view is expected inside the binding's layout. The content set on it is the whole
        // visible list.
        val composeView = findViewById<ComposeView>(R.id.compose_view)

        composeView.setContent {
            MUITheme {
                // The list is fetched inside the composition, so it is read again whenever this
                // content recomposes, not once per onCreate.
                val mfaEditContactOptions = ContactOptionsHelper.getEditContactOptions()

                editOptionsScreen(mfaEditContactOptions)
            }
        }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The check reads the code from the event, not the keyCode parameter. For code 4 the
        // screen finishes and reports the key as unhandled. Every other key goes to the
        // superclass.
        if (event.keyCode == 4) {
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Clears the vault, ends the banking session and drops the auth state before handing over to
     * redirectToLogin. sessionTimedOut is set before that call.
     */
    override fun onSessionTimeout(i: Int) {

        VaultManager.reset()

        SessionManager.getInstance().clearSession()
        AuthStateStore.setAuthState(null)
        sessionTimedOut = true
        super.redirectToLogin()
    }
}
