/*
 * Shows a help screen for users who cannot use the offered verification options. onCreate inflates
 * the view binding, adds it as content, sets the title and puts HelpScreen into the layout's
 * Compose view. HelpScreen shows a support message with a clickable phone number taken from
 * configuration, plus a button that opens MFAVerifyOTPController. The Back key closes the screen.
 * A session timeout clears the vault, the session and the auth state before redirecting to login.
 */
package com.banking.bankinglibrary.mfa

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.utils.Utils
import app.config.ConfigLookup
import databinding.MfaOptionsBinding
import vault.VaultManager
import session.SessionManager
import auth.AuthStateStore
import unnamed.MUITheme
import unnamed.SpacingTokens
import unnamed.ClickableBodyText
import unnamed.materialExtendedColors
import java.util.Locale

class MFAHelpController : IFSActivityController() {
    lateinit var mfaOptionsControllerBinding: MfaOptionsBinding
    //region override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated and added as content before the findViewById call below,
        // because compose_view can only be found once this layout is attached.
        mfaOptionsControllerBinding = MfaOptionsBinding.inflate(layoutInflater)
        addContentView(mfaOptionsControllerBinding.root, false)
        actionBarWrapper.setTitleStr(Utils.getStringResource(R.string.mfa_help_screen_title))

        val composeView: ComposeView = findViewById(R.id.compose_view)

        composeView.setContent {
            MUITheme() {
                HelpScreen()
            }
        }
    }

    /**
     * For Back, the screen finishes and returns false, so the event is reported as not handled.
     * Every other key goes to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Resets the vault, clears the session and nulls the authorization token and auth state before
     * setting sessionTimedOut and redirecting. This way no prior credentials survive into the
     * login screen.
     */
    override fun onSessionTimeout(idleTimeout: Int) {
        VaultManager.reset()
        SessionManager.getInstance().clearSession()
        AuthStateStore.setAuthorizationToken(null)
        AuthStateStore.setAuthState(null)
        sessionTimedOut = true
        super.redirectToLogin()
    }
    //endregion

    //region utils
    @Composable
    fun HelpScreen() {
        val context = applicationContext
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(SpacingTokens.space16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "What if I can\u2019t access these options?",
                modifier = Modifier.padding(bottom = SpacingTokens.space16),
                style = MaterialTheme.typography.h6,
            )

            // Reads the phone number from the FI-specific configuration each time the composable
            // runs.
            val phoneNumberStr = ConfigLookup.get(FISpecificConfiguration::class.java)
                    .phone.phoneNumber
            // An empty or null number falls back to the literal text "Customer Support.", which
            // then becomes the clickable string. Otherwise the number is formatted for the
            // device's default country; for example, "5551234567" with a US locale becomes "(555)
            // 123-4567".
            val phoneNumber =
                if (TextUtils.isEmpty(phoneNumberStr)) "Customer Support."
                else PhoneNumberUtils.formatNumber(phoneNumberStr, Locale.getDefault().country)

            // The clickable string passed below is the same phoneNumber value that fills the
            // format placeholder, so it appears verbatim inside supportStr.
            val supportStr = String.format(getString(R.string.mfa_support_text), phoneNumber)
            ClickableBodyText(text = supportStr,
                clickableString = phoneNumber,
                isPhoneNumber = true,
                phoneNumber = phoneNumber,
                context = context)

            // This weighted spacer takes up all the leftover height in the full-size column, which
            // pushes the button to the bottom.
            Spacer(Modifier.weight(1f))

            // Starts MFAVerifyOTPController with an empty "mfaContactActionId" extra. The extra is
            // present but holds an empty string rather than a contact action.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingTokens.space16),
                shape = MaterialTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.materialExtendedColors.buttonBackground
                ),
                onClick = {
                    val i = Intent(context, MFAVerifyOTPController::class.java)
                    i.putExtra("mfaContactActionId", "")
                    startActivity(i)
                },
            ) {
                Text(
                    text = stringResource(R.string.mfa_bank_support), style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
    //endregion
