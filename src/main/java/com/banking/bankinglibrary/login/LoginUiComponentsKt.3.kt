package com.banking.bankinglibrary.login

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SpacingTokens
import unnamed.appColors

/*
 * The pre-login screen: splash background, optional branding image,
 * the message of the day banner and the sign up and login buttons.
 */
@Composable
fun PreLoginScreen(
    brandingLoginImage: ImageBitmap? = null,
    signupButtonLabel: String = "Sign Up",
    isSignUpAvailable: Boolean = true,
    loginButtonLabel: String = "Login",
    messageOfTheDayTitle: String = "Message of the Day",
    isMessageOfTheDayDetailEmpty: Boolean = false,
    signUpButtonClicked: () -> Unit = {},
    loginButtonClicked: () -> Unit = {},
    bottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope
) {
    var isMessageOfDayBannerVisible by remember { mutableStateOf(true) }
    // Re-read from PreferenceStore on every recomposition, so the stored flag, not the remembered
    // value, decides visibility whenever this function runs again. The initial true never shows on
    // its own.
    isMessageOfDayBannerVisible = !PreferenceStore.getBoolean("isInteractedWithLoginMessage")
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.primary)
            .padding(horizontal = sideMarginForTabletLandscape())
    ) {
        val (splashBox, brandingImage, loginCard) = createRefs()
        Box(
            Modifier
                .fillMaxSize()
                .constrainAs(splashBox) {
                    top.linkTo(parent.top)
                    // Bounded by the parent top and the login card top, so the splash logo centres
                    // in the space above the card, not the whole screen.
                    bottom.linkTo(loginCard.top)
                }
                .background(MaterialTheme.colors.primary)
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_splash),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Drawn only when a bitmap is given. It comes after the splash box, so it paints over it,
        // filling the same height above the card.
        brandingLoginImage?.let { bitmap ->
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(brandingImage) {
                        top.linkTo(parent.top)
                        bottom.linkTo(loginCard.top)
                    },
                contentScale = ContentScale.FillHeight
            )
        }
        // Needs both a flag that says the message was not yet interacted with and a non-empty
        // detail. Otherwise the banner would open an empty sheet.
        if (isMessageOfDayBannerVisible && !isMessageOfTheDayDetailEmpty) {
            MessageOfTheDayBanner(
                title = messageOfTheDayTitle,
                onDismiss = { isMessageOfDayBannerVisible = false },
                onClick = {
                    isMessageOfDayBannerVisible = false
                    scope.launch { bottomSheetState.show() }
                }
            )
        }
        // Anchored only to the parent bottom and sized to its content. Its top edge then sets the
        // lower bound for the splash and branding images.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(loginCard) {
                    bottom.linkTo(parent.bottom)
                }
                .background(
                    Color.White,
                    shape = RoundedCornerShape(
                        SpacingTokens.space_8,
                        SpacingTokens.space_8,
                        0.dp,
                        0.dp
                    )
                )
                .padding(vertical = SpacingTokens.space_24),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space_16, Alignment.CenterVertically),

            ) {
            // Fixed 42dp height keeps the card height stable whatever the logo's intrinsic size.
            Image(
                painter = painterResource(id = R.drawable.icon_login_header_logo),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = SpacingTokens.space_16)
                    .fillMaxWidth()
                    .height(42.dp)
            )
            // When sign-up is unavailable only the login button remains, and spacedBy keeps the
            // remaining items centred with even gaps.
            if (isSignUpAvailable) {
                OutlinedButton(
                    onClick = signUpButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = SpacingTokens.space_24),
                    shape = MaterialTheme.shapes.small,
                    border = BorderStroke(1.dp, MaterialTheme.appColors.buttonColor),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.appColors.buttonColor
                    )
                ) {
                    Text(text = signupButtonLabel)
                }
            }
            Button(
                onClick = loginButtonClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = SpacingTokens.space_24),
                shape = RoundedCornerShape(SpacingTokens.space_8),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.appColors.buttonColor,
                )
            ) {
                Text(text = loginButtonLabel)
            }
        }
    }
}
