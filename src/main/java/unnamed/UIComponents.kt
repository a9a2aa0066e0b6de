/*
 * Shared Jetpack Compose building blocks for contact and verification screens: action buttons,
 * text styles, text fields, a dialog, a loading overlay and a radio group. Most pieces hold no
 * state of their own and report taps through callbacks, so the caller owns the data and recomposes
 * them with new values. Contact actions flow from MFAContactOptionRow through ActionButtonsRow
 * into ActionButton, with the same onClick passed down so a tap hands the tapped ContactAction
 * back to the caller. ContactPhoneRow pairs CountryCodeButton, which wraps the read-only
 * TextFieldPrimaryForBottomSheet, with the editable TextFieldPrimary, which keeps the typed text
 * in its own remembered state.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.banking.bankinglibrary.R

/**
 * Draws one contact action as a compact button and passes the whole action, not just its type,
 * back to onClick, so one handler can serve a row of buttons.
 */
@Composable
fun ActionButton(action: ContactAction, onClick: (ContactAction) -> Unit){
    // Picks the label and icon from the action type. Any type not listed, including types added to
    // ContactActionType later, falls to the else branch and shows "Unknown" with the alert icon
    // instead of failing.
    val (text, icon) = when (action.type) {
        ContactActionType.Text -> "Text" to R.drawable.ic_text_icon
        ContactActionType.Call -> "Call" to R.drawable.ic_call_icon
        ContactActionType.Email -> "Email" to R.drawable.ic_email_icon
        ContactActionType.Authenticator -> "Send Code" to R.drawable.ic_authenticator_icon
        ContactActionType.Edit -> "Edit" to R.drawable.ic_edit
        else -> "Unknown" to R.drawable.ic_alert_error
    }

    // The start padding is what spaces the buttons apart when ActionButtonsRow lays several side
    // by side.
    Button(
        onClick = {
            onClick(action)
        },
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(start = SpacingTokens.space8),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primaryVariant
        )
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = MaterialTheme.colors.primary
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = text,
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.extendedColors.actionText
            )
        )
    }
}

/**
 * Lays the buttons out right-aligned in list order. An empty list draws an empty row.
 */
@Composable
fun ActionButtonsRow(actions: List<ContactAction>, onClick: (ContactAction) -> Unit){
    Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
        actions.forEach { action: ContactAction -> ActionButton(action, onClick) }
    }
}

@Composable
fun BodyText(text: String, color: Color = Color.Unspecified, style: TextStyle = MaterialTheme.typography.body1){
    Text(
        text = text,
        color = color,
        style = style
    )
}

@Composable
fun BodyText2(text: String, color: Color = Color.Unspecified){
    Text(
        text = text,
        color = color,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Full-width tappable text with no button chrome. Because clickable comes before padding in the
 * modifier chain, the 24 padding on each side is part of the touch area.
 */
@Composable
fun BorderlessButtonText(text: String = "Try Another method", color: Color = Color.Green, contentAlignment: Alignment = Alignment.Center, onClick: () -> Unit = {}){
    Box(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = SpacingTokens.space24, vertical = SpacingTokens.space24),
        contentAlignment = contentAlignment,
    ){
        Text(
            text = text,
            style = MaterialTheme.typography.body1.copy(
                color = color
            )
        )
    }
}

/**
 * Shows text in which one substring is styled as a link that opens the dialer or a browser. The
 * caller is expected to pass a clickableString that occurs in text, and only its first occurrence
 * becomes the link.
 */
@Composable
fun ClickableBodyText(
    text: String,
    clickableString: String,
    isPhoneNumber: Boolean,
    phoneNumber: String? = null,
    url: String? = null,
    textStyle: TextStyle? = null,
    context: Context
) {
    // Splits text around the first match and wraps only the match in an annotation. For example,
    // "Call 555 0100 now" with clickableString "555 0100" gives "Call ", the tagged "555 0100",
    // then " now".
    val annotatedText = buildAnnotatedString {
        append(text.substringBefore(clickableString))
        // The tag tells the tap handler which kind of link this is. A null phoneNumber or url is
        // stored as an empty annotation instead of being left out.
        pushStringAnnotation(
            tag = if (isPhoneNumber) "phone" else "url",
            annotation = if (isPhoneNumber) phoneNumber ?: "" else url ?: ""
        )
        withStyle(SpanStyle(color = MaterialTheme.colors.primary, textDecoration = TextDecoration.Underline)) {
            append(clickableString)
        }
        // Closes the annotation so the trailing text after the link is not tappable.
        pop()
        append(text.substringAfter(clickableString))
    }

    // Taps on the plain text before or after the link find no annotation, so nothing happens.
    ClickableText(
        text = annotatedText,
        style = textStyle ?: MaterialTheme.typography.body1,
        onClick = { offset ->
            if (isPhoneNumber) {
                // Looking up with start and end both at the tapped offset returns only annotations
                // that cover the tapped character. ACTION_DIAL opens the dialer with the number
                // filled in and does not place the call.
                annotatedText.getStringAnnotations(tag = "phone", start = offset, end = offset).firstOrNull()?.let { annotation ->
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${annotation.item}"))
                    // The new-task flag allows startActivity to work when context is not an
                    // Activity, for example an application context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            } else {
                annotatedText.getStringAnnotations(tag = "url", start = offset, end = offset).firstOrNull()?.let { annotation ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }
    )
}

/**
 * A flat text button with a leading plus icon. Background and every elevation state are cleared,
 * so only the icon and text show.
 */
@SuppressLint("ResourceAsColor")
@Composable
fun ContactOptionButton(text: String, onClick: () -> Unit = {}){
    Button(
        onClick = { onClick() },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp
        ),
        modifier = Modifier.wrapContentSize()
    ) {
        // The negative x offset pulls the icon left so it sits nearer the button's edge.
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.size(20.dp).offset(x = (-4).dp),
            tint = Color(0xFF5F249F)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.body2.copy(
                color = Color(0xFF5F249F),
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp
            ),
            modifier = Modifier.padding(start = 0.dp)
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun ContactOptionButtonPreview(){
    ContactOptionButton("Add Phone Number")
}

/**
 * One row with the country code picker, the phone field and an optional remove button. With the
 * button shown, the weights split the width 1 : 3 : 0.5. When it is hidden, the phone field's
 * weight grows by 0.5 to take up the button's share.
 */
@Composable
fun ContactPhoneRow(countryCode: String, phoneNumber: String, onPhoneChange: (String) -> Unit, isRemoveButtonVisible: Boolean = false, removeClick: () -> Unit = {}, onCountryClick: () -> Unit = {}){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        CountryCodeButton(modifier = Modifier.weight(1f),
            countryCode = countryCode,
            onClick = { onCountryClick() })

        // The field starts from phoneNumber but keeps its own text after that, and it reports each
        // edit through onPhoneChange. PhoneVisualTransformation only changes how the digits are
        // displayed.
        TextFieldPrimary(
            modifier = Modifier.weight(if (isRemoveButtonVisible) 3f else 3.5f),
            defaultText = phoneNumber,
            labelText = "Phone number",
            keyboardType = KeyboardType.Phone,
            keyboardImeAction = ImeAction.Done,
            visualTransformation = PhoneVisualTransformation(),
            onValueChange = onPhoneChange,
        )

        //Remove Button
        AnimatedVisibility(visible = isRemoveButtonVisible, modifier = Modifier.weight(0.5f)) {
            // AnimatedVisibility keeps the button on screen while it fades out. Checking the flag
            // again stops a tap during that exit animation from calling removeClick.
            IconButton(onClick = { if (isRemoveButtonVisible) removeClick() }, modifier = Modifier.alpha(0.54f)) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Looks like a text field but acts as a button. The inner field is disabled so it does not take
 * focus or open the keyboard, and the Box's clickable handles the tap.
 */
@Composable
fun CountryCodeButton(modifier : Modifier = Modifier, countryCode: String, onClick: () -> Unit = {}){
    Box(modifier = modifier.fillMaxWidth()
        .wrapContentSize(Alignment.TopStart)
        .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        TextFieldPrimaryForBottomSheet(
            modifier = modifier,
            defaultText = countryCode,
            labelText = "Country",
            enabled = false
        )
        // The drop-down arrow is placed over the right end of the field inside the same Box, so
        // tapping it also triggers onClick.
        Image(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .requiredSize(24.dp)
                .semantics { },
            alpha = 0.54f
        )
    }
}

/**
 * A modal dialog with a confirm button and an optional second button. onDismissRequest does
 * nothing, so tapping outside or pressing back does not close it. The caller must stop showing it
 * from onConfirm or onDismiss.
 */
@Composable
fun ErrorDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    onConfirm: () -> Unit,
    negativeButtonText: String = "",
    onDismiss: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.extendedColors.brandPrimary
                ),
                onClick = { onConfirm() }
            ) {
                Text(positiveButtonText)
            }
        },
        dismissButton = {
            if (negativeButtonText.isNotEmpty()) {
                Button(
                    onClick = { onDismiss() },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp
                    )
                )
                {
                    Text(negativeButtonText)
                }
            }
        },
        title = { Text(text = title, style = MaterialTheme.typography.h6) },
        text = { Text(text = message, style = MaterialTheme.typography.body1) },
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface
    )
}

/**
 * When isVisible is false, nothing is drawn. When true, a half-transparent dark layer fills the
 * parent with a spinner in a white circle at its center. It covers other content only if it is
 * placed after that content in the same parent.
 */
@Composable
fun LoadingOverlay(isVisible: Boolean) {
    if (isVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(64.dp)
                    .background(Color.White, CircleShape)
                    .padding(16.dp),
                color = MaterialTheme.colors.primary
            )
        }
    }
}

/**
 * One bordered row per contact option. The info text has weight 1f, so it fills whatever width the
 * action buttons leave and wraps when they take more room.
 */
@Composable
fun MFAContactOptionRow(
    mfaContactOption: MfaContactOption,
    onClick: (ContactAction) -> Unit
) {
    Row(
        Modifier.fillMaxWidth()
            .border(1.dp, Color.LightGray, MaterialTheme.shapes.small)
            .padding(SpacingTokens.space32),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Text(
            text = mfaContactOption.info,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1.copy(color = Color.Black)
        )
        ActionButtonsRow(mfaContactOption.actions, onClick)
    }
}

/**
 * The Column fills all the space it is given and arranges from the bottom, so the button sits at
 * the bottom of whatever area the modifier allows.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String = "Save", onClick: () -> Unit = {}){
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxSize()
    ) {
        Button(
            onClick = { onClick() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF5F249F)
            ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp
            ),
            modifier = Modifier.padding(16.dp, 8.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.body2.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 0.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun RowDivider(){
    Divider(color = Color.LightGray, modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
}

/**
 * An outlined single-line text field whose border and label change color while focused. It can
 * also act as a password field. onValueChange receives only the plain text.
 */
@Composable
fun TextFieldPrimary(
    modifier: Modifier = Modifier,
    defaultText: String = "",
    labelText: String = "Label",
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardImeAction: ImeAction = ImeAction.Next,
    isPasswordField: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit
){
    // Holds a TextFieldValue rather than a String so the cursor and selection survive
    // recomposition. remember has no key, so defaultText is read only on the first composition,
    // and later changes to it do not reset the field.
    val textFieldState = remember { mutableStateOf(TextFieldValue(defaultText)) }
    val isPasswordVisible = remember { mutableStateOf(false) }
    // The same interaction source is given to the TextField below. That is what lets
    // collectIsFocusedAsState follow the field's focus and change the border and label colors.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val borderColor = if (isFocused) MaterialTheme.colors.primary else Color(0xFF919191)
    val labelColor = if (isFocused) MaterialTheme.colors.primary else Color(0xFF5B5B5B)

    TextField(
        value = textFieldState.value,
        onValueChange = {
            textFieldState.value = it
            onValueChange(it.text)
        },
        enabled = enabled,
        readOnly = false,
        textStyle = MaterialTheme.typography.body2.copy(color = Color.Black),
        label = { Text(labelText, color = labelColor, style = MaterialTheme.typography.caption) },
        trailingIcon = {
            if (isPasswordField) {
                val image =
                    Icons.Default.ArrowDropDown
                // Switches between masked and plain text. The visualTransformation below reads
                // this flag on every recomposition.
                IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
                    Icon(image, contentDescription = null)
                }
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(0.dp)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = MaterialTheme.shapes.small
            ),
        visualTransformation = if (isPasswordField && !isPasswordVisible.value) PasswordVisualTransformation() else visualTransformation,
        keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = if (isPasswordField) KeyboardType.Password else keyboardType, imeAction = keyboardImeAction),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        interactionSource = interactionSource
    )
}


/**
 * A display-only version of the outlined field. Its value comes straight from defaultText, and
 * onValueChange ignores input, so it shows only what the caller passes on each recomposition.
 */
@Composable
fun TextFieldPrimaryForBottomSheet(
    modifier: Modifier = Modifier,
    defaultText: String = "",
    labelText: String = "Label",
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text
){
    // Focus tracking works the same way as in TextFieldPrimary. When enabled is false, as in
    // CountryCodeButton, the field never takes focus, so the border keeps its unfocused color.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val borderColor = if (isFocused) MaterialTheme.colors.primary else Color(0xFF919191)
    val labelColor = if (isFocused) MaterialTheme.colors.primary else Color(0xFF5B5B5B)

    TextField(
        value = defaultText,
        onValueChange = {},
        enabled = enabled,
        textStyle = MaterialTheme.typography.body2.copy(color = Color.Black),
        label = { Text(labelText, color = labelColor, style = MaterialTheme.typography.caption) },
        modifier = modifier
            .fillMaxWidth()
            .padding(0.dp)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(8.dp) // Rounded corners
            ),
        keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = keyboardType, imeAction = ImeAction.Done),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        interactionSource = interactionSource
    )
}
@Composable
fun TitleText(text: String){
    Text(text = text, style = MaterialTheme.typography.h6)
}

/**
 * Two stacked radio options. A button counts as selected when selectedOption's value equals its
 * label. The group reads selectedOption but never writes it, so onSelectionChange must update the
 * state for the selection to move. If option1 and option2 are equal, both buttons show as
 * selected.
 */
@Composable
fun TwoOptionRadioButtonGroup(
    option1: String,
    option2: String,
    selectedOption: MutableState<String>,
    onSelectionChange: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Clicking calls back with this option's label, even if it is already selected.
            RadioButton(
                selected = selectedOption.value == option1,
                onClick = { onSelectionChange(option1) }
            )
            Text(
                text = option1,
                modifier = Modifier.padding(start = 8.dp)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            RadioButton(
                selected = selectedOption.value == option2,
                onClick = { onSelectionChange(option2) }
            )
            Text(
                text = option2,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}
