/*
 * Compose building blocks for the login flow. The pieces are a username field whose text is masked
 * unless it has focus, a dismissible message-of-the-day banner, and a pre-login screen that uses
 * ConstraintLayout to arrange a splash background, an optional branding image, the banner and a
 * bottom card with the sign-up and login buttons. The screen keeps the banner's visibility in
 * remembered state, seeded from PreferenceStore. Opening the details bottom sheet relies on the
 * coroutine scope and sheet state passed in by the caller. A landscape-only side margin from the
 * helper object pads the whole screen.
 */
package com.banking.bankinglibrary.login

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SpacingTokens
import unnamed.extendedColors
import unnamed.materialExtendedColors
import com.banking.bankinglibrary.login.LoginUiComponentsKt.sideMarginForTabletLandscape

/**
 * Holds reusable composable slot lambdas and helpers. sideMarginForTabletLandscape is imported at
 * the top of this file so that PreLoginScreen can call it without qualification.
 */
internal object LoginUiComponentsKt {
    /**
     * A slot lambda that draws nothing, for parameters that require some composable content.
     */
    val emptyLambda: @Composable () -> Unit = {  }

    /**
     * A row with a sync icon, a 6.dp gap and the localized switch-user label in the primary
     * colour. UsernameTextField draws it inside its trailing IconButton.
     */
    val switchUserLambda: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            Icon(
                imageVector = Icons.Default.Sync,
                "",
                tint = Color(0x8A000000)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = Utils.getStringForId(R.string.switch_user),
                modifier = Modifier.padding(start = 0.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2
            )
        }
    }

    /**
     * A check icon sized with the Material3 switch icon size and tinted with the primary colour.
     */
    val checkIconLambda: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.Filled.Check,
          contentDescription = null,
          modifier = Modifier.size(SwitchDefaults.IconSize),
          tint = MaterialTheme.colors.primary
      )
    }

    /**
     * A white close icon at a fixed 22.dp.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Color.White
        )
    }


    /**
     * Wraps BasicTextFieldUnderlined. The same interactionSource is both passed to the field and
     * read for focus, so the mask lifts only while this field is focused. The password keyboard
     * type with ImeAction.Next moves focus to the field below when Next is pressed.
     */
    @Composable
    fun UsernameTextField(
        modifier: Modifier,
        value: String = "",
        onValueChange: (String) -> Unit = {},
        labelText: String = "Label",
        showSwitchUserButton: Boolean? = true,
        onSwitchUserClicked: () -> Unit = {},
        readOnly: Boolean = false
    ) {
        val focusManager = LocalFocusManager.current
        // The source is remembered so it survives recomposition. A fresh source on each
        // composition would never report focus, and the text would stay masked.
        val interactionSource = remember { MutableInteractionSource() }

        // Each focus change recomposes the field and picks the transformation again. For example,
        // tapping in shows the plain text, and leaving the field masks it again.
        val isFocused by interactionSource.collectIsFocusedAsState()

        // The value is masked while the field is not focused
        val filter : VisualTransformation =
            if (isFocused) VisualTransformation.None
            else MaskedPasswordTransformation()

        // The trailing button appears only when showSwitchUserButton is exactly true. Both null
        // and false leave the trailing slot empty.
        BasicTextFieldUnderlined(
            modifier = modifier,
            value = value,
            onValueChange = onValueChange,
            labelText = labelText,
            visualTransformation = filter,
            readOnly = readOnly,
            trailingIcon = {
                if (showSwitchUserButton == true)
                {
                    IconButton(
                        onClick = onSwitchUserClicked,
                    ) {
                        switchUserLambda()
                    }
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            interactionSource = interactionSource
        )
    }

    // Landscape orientation gets a fixed wide side margin
    @Composable
    fun sideMarginForTabletLandscape(margin: Dp = 0.dp): Dp {
        val configuration = LocalConfiguration.current
        // In landscape this returns 192.dp whatever margin is passed. In portrait it returns
        // margin, which is 0.dp by default. For example, sideMarginForTabletLandscape(16.dp) gives
        // 192.dp in landscape and 16.dp in portrait.
        return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 192.dp else margin
    }
}

@Composable
@Preview(
    backgroundColor = 0xFFFFFF,
    showBackground = true,
    device = "id:pixel_7",
)
/**
 * Every parameter has a default, which lets the Preview annotation render the banner with no
 * arguments.
 */
fun MessageOfTheDayBanner(
    messageOfTheDayLabel: String = "Message of the Day",
    onCloseClicked: () -> Unit = {},
    onMessageClicked: () -> Unit = {}
) {
    // Builds the label, a space, and then an underlined "Details". With the default label the text
    // reads "Message of the Day Details", and only "Details" is underlined.
    val details = buildAnnotatedString {
        append("$messageOfTheDayLabel ")
        // underlined "Details" link text
        withStyle(
            SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) { append("Details") }
    }
    // Lays out, left to right, an info icon, the text column, and a close button on the brand
    // primary background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.extendedColors.brandPrimary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Aligning to the top keeps the icon beside the first line of text when the message wraps.
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 4.dp, end = 12.dp)
                .align(Alignment.Top),
            tint = Color.White
        )
        // weight(1f) gives the text all width left after the icon and close button. The whole
        // column is the click target, not just the word "Details".
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { onMessageClicked() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = details,
                color = Color.White,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle2
            )
        }
        // Kept at 32.dp and top-aligned so that it lines up with the icon on the opposite side.
        IconButton(
            onClick = { onCloseClicked() },
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Top),
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = Color.White
                )
            },
        )
    }
}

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
    // Read from PreferenceStore once, when first composed, so the stored flag sets the initial
    // visibility and a dismissal then holds across recompositions.
    var isMessageOfDayBannerVisible by remember {
        mutableStateOf(!PreferenceStore.getBoolean("isInteractedWithLoginMessage"))
    }
    // The horizontal padding comes from sideMarginForTabletLandscape() with its default, so it is
    // 192.dp on each side in landscape and 0.dp in portrait.
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.primary)
            .padding(horizontal = sideMarginForTabletLandscape())
    ) {
        // The banner has no reference and no constraints, so ConstraintLayout places it at the
        // parent's top-start above the earlier children.
        val (splashBox, brandingImage, loginCard) = createRefs()
        // Fills the space from the top of the layout down to the top of the login card, with the
        // splash icon centred in it.
        Box(
            Modifier
                .fillMaxSize()
                .constrainAs(splashBox) {
                    top.linkTo(parent.top)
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
        // The branding image is drawn only when a bitmap is supplied. It uses the same top and
        // bottom anchors as the splash box and comes after it, so it is painted over the splash.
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
        // The banner needs two conditions: it has not been dismissed in this composition, and the
        // caller reports a non-empty message. Closing and tapping the text both hide it. A tap
        // also opens the bottom sheet through scope.launch, because show() is a suspend function.
        // Dismissal here changes only the remembered flag.
        if (isMessageOfDayBannerVisible && !isMessageOfTheDayDetailEmpty) {
            MessageOfTheDayBanner(
                messageOfTheDayLabel = messageOfTheDayTitle,
                onCloseClicked = { isMessageOfDayBannerVisible = false },
                onMessageClicked = {
                    isMessageOfDayBannerVisible = false
                    scope.launch { bottomSheetState.show() }
                }
            )
        }
        // Only the card's bottom is anchored, so its height comes from its content. The splash box
        // and branding image stretch down to its top edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(loginCard) {
                    // Only the top corners are rounded (space8), which makes the card look like a
                    // sheet rising from the bottom.
                    bottom.linkTo(parent.bottom)
                }
                .background(
                    Color.White,
                    shape = RoundedCornerShape(
                        SpacingTokens.space8,
                        SpacingTokens.space8,
                        0.dp,
                        0.dp
                    )
                )
                .padding(vertical = SpacingTokens.space24),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space16, Alignment.CenterVertically),

            ) {
            Image(
                painter = painterResource(id = R.drawable.icon_login_header_logo),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = SpacingTokens.space16)
                    .fillMaxWidth()
                    .height(42.dp)
            )
            // The sign-up button is left out entirely when isSignUpAvailable is false. The login
            // button below is always shown.
            if (isSignUpAvailable) {
                OutlinedButton(
                    onClick = signUpButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = SpacingTokens.space24),
                    shape = MaterialTheme.shapes.small,
                    border = BorderStroke(1.dp, MaterialTheme.materialExtendedColors.buttonBackground),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.materialExtendedColors.buttonBackground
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
                    .padding(horizontal = SpacingTokens.space24),
                shape = RoundedCornerShape(SpacingTokens.space8),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.materialExtendedColors.buttonBackground,
                )
            ) {
                Text(text = loginButtonLabel)
            }
        }
    }
}
