/*
 * Lays out the login screen in Compose. A scrolling column holds a flat app bar, a white rounded
 * card with the sign-in controls and footer, and a navigation row below it, and a message banner
 * can sit over them. Every value the controls show is read from the fragment's state holders while
 * the screen is composed. Every callback comes from one of the fragment's listener factories. The
 * class itself keeps no mutable state; labels, configuration, scroll state, coroutine scope and
 * sheet state are all supplied by the caller.
 */
package com.banking.bankinglibrary.activities.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.login.ButtonRow
import com.banking.bankinglibrary.login.ForgotUserNameOrPasswordRow
import com.banking.bankinglibrary.login.MessageOfTheDayBanner
import com.banking.bankinglibrary.login.NavigationFooter
import com.banking.bankinglibrary.login.NavigationItemRow
import com.banking.bankinglibrary.login.PasswordFieldWithVisibilityToggle
import com.banking.bankinglibrary.login.UsernameTextField
import com.banking.bankinglibrary.login.sideMarginForTabletLandscape
import com.banking.bankinglibrary.login.switchRow
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration
import com.banking.bankinglibrary.navigation.StaticNavigationItem
import com.banking.bankinglibrary.utils.AppStringsProvider
import com.banking.bankinglibrary.utils.Utils

/**
 * Holds the values and state the login screen layout needs: the login card, the
 * navigation row and the message-of-the-day banner.
 */
class LoginScreen2(
    val scrollState: androidx.compose.foundation.ScrollState,
    val fragment: LoginFragment,
    val messageOfTheDayDetail: String,
    val messageOfTheDayTitle: String,
    val isMoreItemPresent: Boolean,
    val usernameLabelText: String?,
    val loginConfig: LoginPageConfiguration?,
    val passwordLabelText: String?,
    val rememberMeEnabled: Boolean?,
    val rememberMeLabelText: String?,
    val forgotLoginLabelText: String?,
    val loginButtonLabelText: String?,
    val scope: kotlinx.coroutines.CoroutineScope,
    val sheetState: ModalBottomSheetState
) {

    /**
     * Entry point from [LoginFragment], invoked by Compose to render the screen.
     */
    @Composable
    operator fun invoke() {
        // The outer Box stacks its children in order, so the banner declared after the Column is
        // drawn on top of the scrolling content, anchored at the top start.
        Box(modifier = androidx.compose.ui.Modifier, contentAlignment = Alignment.TopStart) {
            // Scroll position lives in the caller's scrollState, so it lasts as long as the caller
            // keeps that object. Here spacedBy puts 24dp between the app bar, the card and the
            // navigation row.
            Column(
                modifier = androidx.compose.ui.Modifier
                    .verticalScroll(scrollState)
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // The empty title and zero elevation leave a flat bar in the primary colour whose
                // only content is the navigation icon built from the fragment.
                androidx.compose.material.TopAppBar(
                    navigationIcon = { TopBarNavigation(fragment = fragment) },
                    title = {},
                    elevation = 0.dp,
                    backgroundColor = MaterialTheme.colors.primary
                )
                // Padding comes before background, so the white rounded shape is painted inside
                // the margins and the margins stay clear. The side margins start at 24dp and are
                // adjusted by sideMarginForTabletLandscape.
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .offset(y = 0.dp)
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp.sideMarginForTabletLandscape(),
                            end = 24.dp.sideMarginForTabletLandscape(),
                            top = dimensionResource(com.banking.bankinglibrary.R.dimen.modern_login_ui_tablet_padding),
                            bottom = 0.dp
                        )
                        .background(Color.White, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Padding is applied before the white background here too, so the fill covers
                    // only the inner content area, 32dp from the card's top and bottom and 24dp
                    // from its sides.
                    Column(
                        modifier = androidx.compose.ui.Modifier
                            .padding(vertical = 32.dp, horizontal = 24.dp)
                            .background(color = Color.White),
                        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The logo fills the card's width but is capped at 42dp high.
                        Image(
                            painter = androidx.compose.ui.res.painterResource(id = com.banking.bankinglibrary.R.drawable.icon_login_header_logo),
                            contentDescription = "Logo",
                            modifier = androidx.compose.ui.Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .height(42.dp)
                        )

                        // Called at this point in composition, so anything it emits appears
                        // between the logo and the username field.
                        fragment.renderFdicLayout()

                        // Its onKeyEvent handler only receives key events after the focused field
                        // has had the chance to consume them. The password field below uses
                        // onPreviewKeyEvent, which sees events before the field does.
                        UsernameTextField(
                            value = fragment.usernameState.value,
                            onValueChange = fragment.usernameChangeListener(),
                            label = usernameLabelText,
                            isFocused = fragment.chooseUserVisibleState.value,
                            onDone = fragment.usernameDoneListener(),
                            modifier = androidx.compose.ui.Modifier.onKeyEvent(fragment.keyEventListener())
                        )

                        // This is null whenever loginConfig is null and is passed on unchanged, so
                        // the password field decides how a missing flag behaves.
                        val showPasswordEnabled = loginConfig?.isShowPasswordEnabled

                        // The password shows as visible only when maskModeState holds exactly
                        // "VISIBLE". Any other string, including a different case, gives isVisible
                        // false.
                        PasswordFieldWithVisibilityToggle(
                            value = fragment.passwordState.value,
                            onValueChange = fragment.passwordChangeListener(),
                            label = passwordLabelText,
                            isVisible = fragment.maskModeState.value == "VISIBLE",
                            onDone = fragment.passwordDoneListener(),
                            modifier = androidx.compose.ui.Modifier.onPreviewKeyEvent(fragment.passwordPreviewKeyListener()),
                            onToggle = fragment.passwordToggleListener(),
                            showPasswordEnabled = showPasswordEnabled
                        )

                        // Only a rememberMeEnabled of true enables the switch; both false and null
                        // turn it off.
                        switchRow(
                            enabled = rememberMeEnabled == true,
                            checked = fragment.biometricState.value,
                            label = rememberMeLabelText,
                            onCheckedChange = fragment.rememberMeListener()
                        )

                        // The whole configuration, which may be null, goes to the fragment's
                        // listener factory.
                        ForgotUserNameOrPasswordRow(
                            label = forgotLoginLabelText,
                            onClick = fragment.forgotLoginListener(loginConfig)
                        )

                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached when this composes. Click and press get separate listeners from
                        // the fragment.
                        ButtonRow(
                            label = loginButtonLabelText,
                            onClick = fragment.loginClickListener(),
                            enabled = fragment.rememberedState.value,
                            activity = fragment.requireActivity(),
                            onPress = fragment.loginPressListener()
                        )

                        // footerInfo() is called once for each of the two texts.
                        NavigationFooter(AppStringsProvider.footerInfo().primaryText(), AppStringsProvider.footerInfo().secondaryText())
                    }
                }

                // This row sits outside the card, under it in the scrolling column. isMoreVisible
                // takes this class's Boolean property, which hides the top-level lambda of the
                // same name inside the class.
                NavigationItemRow(
                    imageName = Utils.resolveId(StaticNavigationItem.LOCATIONS.id),
                    itemTitleToDisplay = Utils.getString(R.string.navigation_more),
                    onNavigationItemClick = fragment.moreNavigationListener(scope = this),
                    onNavigationItemDismiss = fragment.navigationDismissListener(),
                    isMoreVisible = isMoreItemPresent
                )
            }

            // The condition checks the detail text, not the title the banner shows. A title that
            // is empty still produces a banner when messageState is true and the detail is
            // non-empty.
            if (fragment.messageState.value && messageOfTheDayDetail.isNotEmpty()) {
                // The action listener receives the caller's coroutine scope and bottom sheet
                // state, so the fragment can use both when the banner's action fires.
                MessageOfTheDayBanner(
                    message = messageOfTheDayTitle,
                    onDismiss = fragment.messageDismissListener(),
                    onNavigate = fragment.messageActionListener(scope, sheetState)
                )
            }
        }
    }
}
