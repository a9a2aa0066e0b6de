/*
 * Shows a confirmation screen after a profile link, built with Compose inside a view-binding
 * layout. onCreateView inflates the binding and onViewCreated then places the Compose tree in its
 * ComposeView, so the binding must exist before any content is set. Configuration picks the
 * message text, while Utils.isUnifiedAccountSummary() picks which buttons appear. Every button
 * ends in navigateToAccountDetail, which marks the session inactive and passes an
 * AccountDetailActivity intent to AccountNavigation along with the injected router. The fragment
 * is registered on the event bus only between onResume and onPause.
 */
package com.banking.bankinglibrary.activities.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration
import com.banking.bankinglibrary.navigation.SessionNavigation
import com.banking.bankinglibrary.utils.AccountNavigation
import com.banking.bankinglibrary.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import databinding.ProfileLinkingConfirmationLayoutBinding
import app.config.ConfigLookup
import unnamed.MfaTheme
import unnamed.SpacingTokens
import unnamed.TextSizeTokens
import unnamed.ThemeColorSource
import unnamed.getBrandPrimaryColor
import unnamed.toColor
import session.SessionManager
import presenter.ControllerPresenter
import logging.Logger

@AndroidEntryPoint
class ProfileLinkingConfirmationFragment : Hilt_ProfileLinkingConfirmationFragment() {

    /**
     * Passed to AccountNavigation.navigate on every button press, so it must be injected before
     * the screen is shown; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: ControllerPresenter

    /**
     * Assigned only in onCreateView; any access before that, such as from an earlier lifecycle
     * callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var profileLinkingConfirmationLayoutBinding: ProfileLinkingConfirmationLayoutBinding

    /**
     * Called from onViewCreated, after onCreateView has set the binding, and wraps the whole
     * screen in MfaTheme so the composables below render under that theme.
     */
    private fun setupPersonalProfileLinkConfirmationCompose(){
        profileLinkingConfirmationLayoutBinding.personalProfileLinkConfirmationComposeView.setContent {
            MfaTheme {
                SetUpProfileConfirmationComposeDetails()
            }
        }
    }

    /**
     * The success path and the error path below do the same thing: both turn off the session's
     * dynamic-content flag, and both ignore the message argument.
     */
    override fun onLinkingSuccess(message: Message?) {
        Logger.d("Logging out the target user on the confirmation screen - Linking profile")
        SessionManager.getInstance().setDynamicContent(false)
    }

    override fun onLinkingError(message: Message?) {
        Logger.d("Logging out the target user on the confirmation screen - Error linking profile")
        SessionManager.getInstance().setDynamicContent(false)

    }

    /**
     * attachToParent is false because the fragment manager attaches the returned root to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        profileLinkingConfirmationLayoutBinding = ProfileLinkingConfirmationLayoutBinding.inflate(layoutInflater, container, false)
        return profileLinkingConfirmationLayoutBinding.root
    }

    /**
     * Unregisters before super.onPause, mirroring the registration in onResume, so the fragment
     * stays on the bus only while it is resumed.
     */
    override fun onPause() {
        Utils.getEventBus().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        Utils.getEventBus().register(this)
        super.onResume()
    }

    override fun onSaveInstanceState(saveState : Bundle) {
        super.onSaveInstanceState(saveState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPersonalProfileLinkConfirmationCompose()
    }

    /**
     * Single filled button shown when the unified account summary is off; it navigates without
     * touching the unified-summary flag.
     */
    @Composable
    fun SetUpGoToHomeButton() {
        Button(
            onClick = {navigateToAccountDetail()},
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingTokens.space16),
            shape = RoundedCornerShape(SpacingTokens.space8),
            colors = ButtonDefaults.buttonColors(backgroundColor = getBrandPrimaryColor()),
        ) {
            Text(
                text = stringResource(id = R.string.go_to_home_screen_button),
            )
        }
    }

    /**
     * Sets showUnifiedAccountSummary to true on the session before navigating, so the flag is
     * already in place when the account detail screen is launched.
     */
    @Composable
    fun SetUpGoToUASButton() {

        Button(
            onClick = {
                SessionManager.getInstance().setShowUnifiedAccountSummary(true)
                navigateToAccountDetail()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingTokens.space16),
            shape = RoundedCornerShape(SpacingTokens.space8),
            colors = ButtonDefaults.buttonColors(backgroundColor = getBrandPrimaryColor()),
        ) {
            Text(
                text = stringResource(id = R.string.go_to_your_accounts),
            )
        }
    }

    /**
     * Secondary choice shown beneath the unified-summary button; its border and text take their
     * color from ThemeColorSource rather than from the brand primary color used by the filled
     * buttons.
     */
    @Composable
    fun SetUpOutlinedGoToHomeButton() {

        OutlinedButton(
            onClick = {navigateToAccountDetail()},
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = SpacingTokens.space16),
            shape = RoundedCornerShape(SpacingTokens.space8),
            border = BorderStroke(1.dp, ThemeColorSource().getColorValue().toColor()),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = ThemeColorSource().getColorValue().toColor()
            )
        ) {
            Text(text = stringResource(id = R.string.go_to_home_screen_button))
        }
    }

    /**
     * Lays out, from the top, the title, two stacked space32 spacers giving twice that gap, the
     * image, the confirmation message and then the buttons, all padded by space16 on every side
     * and scrollable vertically.
     */
    @Composable
    fun SetUpProfileConfirmationComposeDetails(){
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = SpacingTokens.space16,
                        end = SpacingTokens.space16,
                        top = SpacingTokens.space16,
                        bottom = SpacingTokens.space16
                    )
            ) {
                Text(
                    text = stringResource(id = R.string.personal_profile_link_confirmation_title),
                    modifier = Modifier.padding(SpacingTokens.space8),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )

                Spacer(Modifier.height(SpacingTokens.space32))
                Spacer(Modifier.height(SpacingTokens.space32))
                // Image
                Image(
                    painter = painterResource(id = R.drawable.profile_linking_confirmation),
                    contentDescription = stringResource(id = R.string.personal_profile_link_confirmation_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .height(240.dp)
                )

                Spacer(Modifier.height(SpacingTokens.space32))
                // Confirmation message
                Text(
                    text = getConfirmationMessage(),
                    modifier = Modifier.padding(SpacingTokens.space16),
                    fontSize = TextSizeTokens.bodyTextSize,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.body2
                )

                // The weighted spacer sits between the message and the buttons, so any leftover
                // height goes to the gap above the buttons.
                Spacer(Modifier.weight(1f))
                // The buttons come from Utils.isUnifiedAccountSummary(), which is a different
                // source from the configuration flag that picks the message. When it is true, a
                // filled "your accounts" button and an outlined home button appear; otherwise only
                // the filled home button does.
                if (Utils.isUnifiedAccountSummary()) {
                    SetUpGoToUASButton()
                    SetUpOutlinedGoToHomeButton()
                } else {
                    SetUpGoToHomeButton()
                }
            }
        }
    }

        @Preview
    @Composable
    fun SetUpProfileConfirmationComposeDetailsPreview() {
       SetUpProfileConfirmationComposeDetails()
    }

    /**
     * Because the getter below reads configuration on each call, every recomposition that calls
     * this re-reads the flag and picks between the two string resources.
     */
    private fun getConfirmationMessage(): String {
        return if (isUnifiedAccountSummaryEnabled) {
            resources.getString(R.string.personal_profile_link_confirmation_message_with_unified_accounts_summary)
        }
        else {
            resources.getString(R.string.personal_profile_link_confirmation_message)
        }
    }

    /**
     * This is read from configuration on every access and is not cached.
     */
    private val isUnifiedAccountSummaryEnabled : Boolean
        get() {
            // Fetches the UserProfileConfiguration from ConfigLookup on each access and returns
            // its unified-summary flag directly.
            val userProfileConfiguration = ConfigLookup.getConfiguration(
                UserProfileConfiguration::class.java
            )
            return userProfileConfiguration.isUnifiedAccountSummaryEnabled()
        }

    /**
     * Marks the session inactive first, so the flag is already false before AccountNavigation
     * starts the next screen. The host activity is cast to IFSActivityController to build the
     * intent, so a host of any other type throws ClassCastException. The nullable activity and
     * both true flags are passed straight through to AccountNavigation.navigate.
     */
    private fun navigateToAccountDetail() {
        SessionManager.getInstance().setSessionActive(false)

        val intent = Intent(requireActivity() as IFSActivityController, AccountDetailActivity::class.java)

        AccountNavigation.navigate(
            router,
            activity,
            intent,
            true,
            true
        )
    }

}
