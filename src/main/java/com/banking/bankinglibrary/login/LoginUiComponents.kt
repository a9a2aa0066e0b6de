/*
 * Provides the reusable Compose building blocks of a login screen: an underlined text field and
 * two password fields built on it, login and icon buttons, a login row that can host a biometric
 * fragment, text rows for help and captions, a remember-me switch, and a message-of-the-day bottom
 * sheet. Most pieces hold no state of their own and report user actions through the callbacks they
 * are given. Only the first PasswordTextField keeps its own visibility flag, while the other
 * overload leaves that flag to the caller. ButtonRow depends on the host activity also being an
 * IFSActivityController so that it can attach a fragment.
 */
@file:JvmName("LoginUiComponents")

package com.banking.bankinglibrary.login

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.epoxylogin.EpoxyLoginController
import unnamed.SpacingTokens
import unnamed.materialExtendedColors
import unnamed.BodyText
import com.banking.bankinglibrary.login.LoginUiComponentsKt.sideMarginForTabletLandscape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import unnamed.RowDivider
import androidx.compose.material.IconButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role

/**
 * Underlined single-line field that draws its label in the primary color while focused. The same
 * interactionSource is shared by the focus check, the indicator line, the BasicTextField and the
 * decoration box, so all of them react to one focus state. If a caller wants to watch focus as
 * well, it must pass in its own source.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BasicTextFieldUnderlined(
    modifier: Modifier,
    value: String = "",
    onValueChange: (value: String) -> Unit = {},
    labelText: String = "Label",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    readOnly: Boolean = false,
    trailingIcon: @Composable () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = MutableInteractionSource()
) {
    // Updates each time focus moves, which recomposes the field and picks the label color below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The label Text below is given this color directly, so it takes precedence over the label
    // colors set in textFieldColors.
    val labelColor = if (isFocused) {
        MaterialTheme.colors.primary
    } else {
        Color(0xFF5B5B5B)
    }

    // The background is transparent, so the indicator line is the only visible outline. The line
    // changes color when focused but not thickness.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = MaterialTheme.colors.primary,
        unfocusedIndicatorColor = Color(0xFF919191),
        disabledIndicatorColor = Color.Transparent,
        focusedLabelColor = MaterialTheme.colors.primary,
        unfocusedLabelColor = Color(0xFF5B5B5B),
    )

    // The typed text gets a fixed color instead of one from the theme, so it does not change with
    // the theme's content color.
    val textStyle = MaterialTheme.typography.body1.copy(color = Color(0xFF212121))

    // Draws the underline beneath the text field
    val modifierWithUnderline = with(TextFieldDefaults) {
        // indicatorLine is a member of TextFieldDefaults, so it is called inside
        // with(TextFieldDefaults). Both thicknesses are 2.dp, so focus changes only the color of
        // the line.
        modifier.indicatorLine(
            enabled = true,
            isError = false,
            interactionSource = interactionSource,
            colors = textFieldColors,
            focusedIndicatorLineThickness = 2.dp,
            unfocusedIndicatorLineThickness = 2.dp,
        )
    }

    // The field is always enabled. readOnly still lets the field take focus, but it blocks edits.
    BasicTextField(
        modifier = modifierWithUnderline
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(0.dp),
        value = value,
        onValueChange = onValueChange,
        enabled = true,
        readOnly = readOnly,
        textStyle = textStyle,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                singleLine = true,
                innerTextField = {
                    innerTextField()
                },
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                colors = textFieldColors,
                label = {
                    Text(
                        text = labelText,
                        color = labelColor
                    )
                },
                enabled = true,
                isError = false,
                trailingIcon = trailingIcon,
            )
        },
    )
}

/**
 * Full-width primary button with a fixed 56.dp height. The height is added after the caller's
 * modifier, so it applies even if the caller sets a different height.
 */
@Composable
fun IFSLoginButton(
    buttonText: String = "Login",
    onLoginClicked: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.materialExtendedColors.buttonBackground,
    contentColor: Color = MaterialTheme.materialExtendedColors.buttonText,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    // enabled is always true, so only the enabled background and content colors are ever drawn.
    Button(
        onClick = onLoginClicked,
        modifier = modifier.height(56.dp),
        enabled = true,
        shape = RoundedCornerShape(SpacingTokens.space8),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        )
    ) {
        // The label is also given contentColor explicitly, so it matches the button even if
        // BodyText uses its own default color.
        BodyText(
            text = buttonText,
            color = contentColor,
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * Row holding the login button and, when biometrics are available, a fragment container to its
 * left. Both children have weight 1f, so each takes half the width, and the login button takes the
 * whole row when it is alone. IntrinsicSize.Max together with fillMaxHeight makes both children as
 * tall as the taller one.
 */
@Composable
fun ButtonRow(
    loginButtonText: String = "Login",
    onLoginClicked: () -> Unit = {},
    isBiometricAvailable: Boolean = true,
    fragmentActivity: FragmentActivity,
    onBiometricUpdate: (Boolean?) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)
            .padding(top = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween, // This ensures equal space between items
        verticalAlignment = Alignment.Top
    ) {

        // Reset on every recomposition. It only becomes space8 when the biometric box is shown.
        // That gives a gap of two space8 between the two halves, one from each side, and no
        // leading gap when the button stands alone.
        var startpadding = 0.dp
        // Biometric Login Fragment Container with Wrapper
        if (isBiometricAvailable) {
            startpadding = SpacingTokens.space8
            // The border is drawn after the end padding, so it surrounds only the area inside the
            // padding, and the gap next to the button stays outside the outline.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f) // Gives this element 50% of width
                    .padding(
                        start = 0.dp,
                        end = SpacingTokens.space8
                    )
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.materialExtendedColors.buttonBackground.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(SpacingTokens.space8)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The factory runs when the view is first created. This means the fragment is
                // attached once, and the onBiometricUpdate captured here stays in the callback
                // even if later recompositions pass a different lambda.
                AndroidView(
                    factory = { context ->
                        val fragmentContainerView = FragmentContainerView(context).apply {
                            // A fixed resource id lets attachFragmentWithStack find this
                            // container. Two containers with the same id in one hierarchy would
                            // both answer to it.
                            id = R.id.biometric_login_fragment_id
                        }

                        val epoxyLoginController = EpoxyLoginController()
                        epoxyLoginController.setCallback(BooleanCallbackWrapper(onBiometricUpdate))


                        (fragmentActivity as IFSActivityController).attachFragmentWithStack(
                            epoxyLoginController,
                            fragmentContainerView.id
                        )
                        fragmentContainerView
                    }
                )
            }
        }

        // Login Button
        Button(
            onClick = onLoginClicked,
            modifier = Modifier
                .weight(1f) // Equal share of the row width with the other weighted element
                .fillMaxHeight()
                .padding(
                    start = startpadding,
                    end = 0.dp
                ), // Optional spacing between elements
            shape = RoundedCornerShape(SpacingTokens.space8),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.materialExtendedColors.buttonBackground
            )
        ) {
            // Plain Text is used here, unlike the BodyText in IFSLoginButton. It takes its colors
            // from the extended theme rather than from parameters.
            Text(
                text = loginButtonText,
                color = MaterialTheme.materialExtendedColors.buttonText,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * White rounded button that stacks an icon above a centered label. It fills both the width and the
 * height it is given, so its size comes from the caller's modifier and parent, such as the
 * weighted, intrinsic-height row in LoginPageActionButtonRow.
 */
@Composable
fun ButtonWithIconOnTop(
    modifier: Modifier = Modifier,
    onclick: () -> Unit = {},
    imageVector: ImageVector = Icons.Filled.LocationOn,
    buttonText: String = "Text",
) {
    Button(
        onClick = onclick,
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        )
    ) {
        // spacedBy with CenterVertically puts space8 between the icon and the label and centers
        // the pair when the button is taller than its content.
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space8, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // contentDescription is null because the label below already names the action.
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.space24),
                tint = Color(0xff757575)
            )

            Text(
                text = buttonText,
                style = MaterialTheme.typography.button.copy(
                    color = Color(0xff5b5b5b),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Underlined link text in the primary color. The whole row reacts to clicks, not just the text.
 */
@Composable
fun ForgotUserNameOrPasswordRow(
    labelText: String = "Forgot username or password?",
    onClick: () -> Unit = {}
) {
    // An empty label draws nothing, so there is also no area to click.
    if (labelText.isEmpty()) return

    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable{onClick()},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxWidth inside a wrapContentSize row makes the text take all the width the parent
        // allows. Because of this, the clickable area can reach past the end of the words.
        Text(
            text = labelText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2.copy(
                color = MaterialTheme.colors.primary,
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

// Shows a centered caption; nothing is drawn when the text is empty.
@Composable
fun InsuranceRow(
    text: String = "",
    accessibilityText: String = "",
) {
    if (text.isEmpty()) return

    Row(
        modifier = Modifier.fillMaxWidth().wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Screen readers announce accessibilityText in place of the shown text, so the two can
        // differ.
        Text(
            text = text,
            modifier = Modifier.semantics { contentDescription = accessibilityText },
            color = Color(0xFF5B5B5B),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * Row of one or two icon buttons with space24 between them and side padding from
 * sideMarginForTabletLandscape(24.dp). Each button has weight 1f, so with both present each gets
 * half of the width left after the gap. Without the More item, the Location button fills the row.
 */
@Composable
fun LoginPageActionButtonRow(
    locationLabel: String = "Location",
    moreLabel: String = "More",
    onLocationClicked: () -> Unit = {},
    onMoreClicked: () -> Unit = {},
    isMoreItemPresent: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(
                start = sideMarginForTabletLandscape(24.dp),
                top = 0.dp,
                end = sideMarginForTabletLandscape(24.dp),
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space24, alignment = Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // The arguments are positional, so their order must match ButtonWithIconOnTop's
        // parameters: modifier, onclick, imageVector, buttonText.
        ButtonWithIconOnTop(
            Modifier.weight(1f),
            onLocationClicked,
            Icons.Filled.LocationOn,
            locationLabel
        )

        // Adding the second weighted child is what splits the width in half. Leaving it out gives
        // the whole width to Location.
        if (isMoreItemPresent) {
            ButtonWithIconOnTop(
                Modifier.weight(1f),
                onMoreClicked,
                Icons.Filled.MoreHoriz,
                moreLabel
            )
        }
    }
}

/**
 * Wraps PreLoginScreen in a modal bottom sheet that shows the message title and detail. The sheet
 * starts hidden, and no code in this function changes its value. The sheet state and a coroutine
 * scope are passed to PreLoginScreen so that it works with the same state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
fun MessageOfDayBottomSheet(
    brandingLoginImage: ImageBitmap? = null,
    signupButtonLabel: String = "Sign Up",
    isSignUpAvailable: Boolean = true,
    loginButtonLabel: String = "Login",
    messageOfTheDayTitle: String = "Message of the Day",
    messageOfTheDayDetail: String = "Details: Message of the Day",
    signUpButtonClicked: () -> Unit = {},
    loginButtonClicked: () -> Unit = {}
) {
    // skipHalfExpanded = true means the sheet has only two stops, Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // The scope is tied to this composition, so any coroutine started with it is cancelled when
    // the sheet leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // PreLoginScreen gets only this flag, not the detail text. The detail itself is shown only
    // inside the sheet.
    val isMessageOfTheDayDetailEmpty = messageOfTheDayDetail.isEmpty()
    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val sheetShape = RoundedCornerShape(
        topStart = SpacingTokens.space8,
        topEnd = SpacingTokens.space8,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    // content is the screen behind the sheet, and sheetContent is what slides up over it.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bold title and the detail below share body1 and fixed black text, and a
                // RowDivider separates them.
                Text(
                    text = messageOfTheDayTitle,
                    modifier = Modifier.padding(SpacingTokens.space16),
                    color = Color.Black,
                    style = MaterialTheme.typography.body1, fontWeight = FontWeight.Bold
                )
                RowDivider()
                Text(
                    text = messageOfTheDayDetail,
                    modifier = Modifier.padding(SpacingTokens.space16),
                    color = Color.Black,
                    style = MaterialTheme.typography.body1,
                )
            }
        },
        content = {
            PreLoginScreen(
                brandingLoginImage,
                signupButtonLabel,
                isSignUpAvailable,
                loginButtonLabel,
                messageOfTheDayTitle,
                isMessageOfTheDayDetailEmpty,
                signUpButtonClicked,
                loginButtonClicked,
                sheetState,
                coroutineScope
            )
        }
    )
}

// Password field that keeps its own visibility state across recompositions and configuration changes.
@Composable
fun PasswordTextField(
    modifier: Modifier,
    value: String = "",
    labelText: String ="Password",
    showPasswordEnabled: Boolean? =true,
    onValueChange: (String) -> Unit = {},
    onDone: () -> Unit = {}
){

    // rememberSaveable keeps the flag across recomposition and configuration changes. It starts
    // false, so the password is first shown masked.
    var passwordVisible by rememberSaveable {
        mutableStateOf(false)
    }
    // Remembered so that the field keeps one focus source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Read during composition so that the Done action below can clear focus.
    val focusManager = LocalFocusManager.current
    BasicTextFieldUnderlined (
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        labelText = labelText,
        visualTransformation = if(passwordVisible)  VisualTransformation.None else PasswordVisualTransformation() ,
        trailingIcon = {
            if(showPasswordEnabled == true){
                // Flips the local flag. This recomposes the field with the other
                // visualTransformation and icon.
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    val visibilityIcon =
                        if(passwordVisible)
                            // The icon is picked from the visibility flag: password_view when
                            // shown, password_hide when masked.
                            R.drawable.password_view
                        else R.drawable.password_hide

                    // The spoken label names the action a tap will perform, not the current state.
                    val description = if(passwordVisible) "Hide password" else "Show password"
                    Icon(painter = painterResource(id = visibilityIcon), contentDescription = description)
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onDone()
            }
        ),
        interactionSource = interactionSource
    )
}

// Password field whose visibility is controlled by the caller.
@Composable
fun PasswordTextField(
    modifier: Modifier,
    value: String = "",
    labelText: String ="Password",
    showPasswordEnabled: Boolean? =true,
    isPasswordVisible: Boolean,
    onTogglePassword: () -> Unit,
    onValueChange: (String) -> Unit = {},
    onDone: () -> Unit = {}
){

    // Same as the self-managed overload, except visibility comes from isPasswordVisible. A tap
    // only calls onTogglePassword, so nothing changes on screen until the caller passes a new
    // value.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    BasicTextFieldUnderlined (
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        labelText = labelText,
        visualTransformation = if(isPasswordVisible)  VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            if(showPasswordEnabled == true){
                // Any state change is left to the caller, which must flip the value it passes as
                // isPasswordVisible.
                IconButton(onClick = onTogglePassword) {
                    val visibilityIcon =
                        if(isPasswordVisible)
                            // Here the icon mapping is password_hide when visible and
                            // password_view when masked.
                            R.drawable.password_hide
                        else R.drawable.password_view

                    // As in the other overload, the description names what a tap will do.
                    val description = if(isPasswordVisible) "Hide password" else "Show password"
                    Icon(painter = painterResource(id = visibilityIcon), contentDescription = description)
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onDone()
            }
        ),
        interactionSource = interactionSource
    )
}

// Read and write helpers for a boolean state.
fun getBooleanState(state: MutableState<Boolean>) = state.value

/**
 * Writing value makes any composition that reads this state recompose.
 */
fun setBooleanState(state: MutableState<Boolean>, new: Boolean) {
    state.value = new
}

// Remember-me row: a switch that carries the label for accessibility, followed by the visible label.
@OptIn(ExperimentalComposeUiApi::class)
@Preview(showBackground = true, showSystemUi = false, backgroundColor = 0x00FFFFFF)
@Composable
fun SwitchRow(
    isRememberMeEnabled: Boolean = true,
    isChecked: Boolean = false,
    labelText: String = "Remember me",
    onCheckedChange: ((Boolean) -> Unit) = {},
) {
    // Nothing is drawn if the feature is off or the label is empty, so the switch cannot be
    // reached then.
    if (!isRememberMeEnabled || labelText.isEmpty()) return

    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The start padding of 18.dp sits inside the 34.dp width, which leaves 16.dp (34 − 18) for
        // the switch's own layout.
        Switch(
            modifier = Modifier
                .width(34.dp)
                .height(SpacingTokens.space24)
                .padding(start = 18.dp)
                .semantics(mergeDescendants = true) {
                    // mergeDescendants lets the switch's node carry the label, so one focus stop
                    // announces both the name and the state.
                    contentDescription = labelText
                    // Role.Switch makes the state be announced as on or off.
                    this.role = Role.Switch
                },
            checked = isChecked,
            colors = SwitchDefaults.colors(
                checkedTrackColor = MaterialTheme.colors.primary,
                uncheckedThumbColor = Color(0xFF5B5B5B),
                uncheckedTrackColor = Color.Transparent,
                uncheckedBorderColor = Color(0xFF5B5B5B),
            ),
            onCheckedChange = onCheckedChange,
            thumbContent = if (isChecked) {
                {
                    // The check mark appears on the thumb only when checked. With null there is no
                    // thumb content.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                    )
                }
            } else null
        )
        // Fixed space24 gap between the switch and the label.
        Spacer(modifier = Modifier.width(SpacingTokens.space24))
        // The label is hidden from accessibility so that it is not read a second time after the
        // switch.
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .semantics {
                    // The switch already announces the label.
                    invisibleToUser()
                },
            text = labelText,
            color = Color(0xFF212121),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
