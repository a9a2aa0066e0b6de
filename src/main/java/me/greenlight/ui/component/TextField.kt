/*
 * Builds the design-system text fields as extension functions on Component.TextField. Most of them
 * build on the outlined Basic field, which applies one shape, one colour set and the body
 * typography, and adds the support and error captions under the field. Date and Code filter each
 * edit before passing it up: an edit that is too long or holds a non-digit is dropped, so the
 * caller's value stays as it was. The fields are controlled: they show only the value the caller
 * passes back, and Secret's visibility flag is their only own state. Test tags mark the clear,
 * visibility, error, code and prediction parts.
 */
package me.greenlight.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.token.GLUiTheme

/**
 * Marks components whose API may still change.
 */
@RequiresOptIn(
    message = "This component is experimental and its API may change.",
    level = RequiresOptIn.Level.WARNING,
)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class ExperimentalComponent

/**
 * The date layouts of [Date]: the digits are typed without separators and shown with slashes.
 */
enum class DateFormat(internal val visualTransformation: VisualTransformation, internal val length: Int) {
    /**
     * Date builds the value as month + year, so month "12" and year "25" give "1225", exactly the
     * four digits allowed.
     */
    MMYY(MMYYVisualTransformation(), 4),
    /**
     * Eight digits, in day, month, year order; a ninth typed digit is dropped by the length check
     * in Date.
     */
    DDMMYYYY(DDMMYYYYVisualTransformation(), 8),
}

/**
 * Shared by the outlined fields and the code boxes, so their corners match.
 */
private val TextFieldShape = RoundedCornerShape(8.dp)

/**
 * Composable because it reads the theme colours. The error border uses onNegativeAsset, the same
 * colour as the error text drawn below the field.
 */
@Composable
private fun textFieldColors() = TextFieldDefaults.outlinedTextFieldColors(
    textColor = GLUiTheme.colors.onPrimarySurface,
    backgroundColor = GLUiTheme.colors.primarySurface,
    cursorColor = GLUiTheme.colors.primary,
    focusedBorderColor = GLUiTheme.colors.primary,
    unfocusedBorderColor = GLUiTheme.colors.line,
    errorBorderColor = GLUiTheme.colors.onNegativeAsset,
    focusedLabelColor = GLUiTheme.colors.primary,
    unfocusedLabelColor = GLUiTheme.colors.onPrimarySurfaceSubdued,
    placeholderColor = GLUiTheme.colors.onPrimarySurfaceSubdued,
)

/**
 * The base text field: an outlined field with an optional label, placeholder, leading and
 * trailing content, and below it the support text and the error, when given. A non-null [error]
 * puts the field in its error state.
 */
@Composable
fun Component.TextField.Basic(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String? = null,
    supportText: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The modifier sizes the whole stack, and the field fills its width.
    Column(modifier = modifier) {
        // The label and placeholder slots get a lambda only when their text is non-null; null
        // leaves the slot empty rather than showing blank text.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = label?.let { { Text(text = it) } },
            placeholder = placeholder?.let { { Text(text = it) } },
            leadingIcon = leading,
            trailingIcon = trailing,
            isError = error != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            textStyle = GLUiTheme.typography.body1,
            shape = TextFieldShape,
            colors = textFieldColors(),
        )
        // Support text and error can both show, with the support text first.
        if (supportText != null) {
            Element.Space.Vertical.Xxs()
            Element.Text.Caption(text = supportText)
        }
        if (error != null) {
            Element.Space.Vertical.Xxs()
            Text(
                text = error,
                style = GLUiTheme.typography.caption,
                color = GLUiTheme.colors.onNegativeAsset,
                modifier = Modifier.testTag("textField:error"),
            )
        }
    }
}

/**
 * A text field that cannot be typed in: it shows [text] and reports a tap through [onClick], for
 * fields that open another screen (e.g. a search).
 */
@Composable
fun Component.TextField.Basic(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    // A Box, so that the overlay below can match the field's size.
    Box(modifier = modifier) {
        // Disabled, so the field takes no focus and opens no keyboard; its edits go to a no-op.
        Component.TextField.Basic(
            value = text,
            onValueChange = {},
            placeholder = placeholder,
            enabled = false,
            leading = leading,
            trailing = trailing,
        )
        // Covers the disabled field, so the whole field takes the tap.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(onClick = onClick)
        )
    }
}

/**
 * A [Basic] field with a clear button once it holds text; the button empties the field through
 * [onValueChange].
 */
@Composable
fun Component.TextField.Clearable(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String? = null,
    enabled: Boolean = true,
) {
    // The clear button is added only while the value is non-empty.
    Component.TextField.Basic(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = placeholder,
        label = label,
        enabled = enabled,
        trailing = if (value.isNotEmpty()) {
            {
                // Clearing reports "" to the caller. Once the caller passes the empty value back,
                // the recomposition removes the button.
                Box(modifier = Modifier.testTag("textField:clear").clickable { onValueChange("") }) {
                    Icon.XCircle.Sm(tint = GLUiTheme.colors.primary)
                }
            }
        } else {
            // Null leaves the trailing slot out entirely.
            null
        },
    )
}

/**
 * A date field: only digits are taken, up to the length of the [dateFormat], and shown with its
 * slashes. The field starts from the given [day], [month] and [year] in the format's order.
 */
@Composable
fun Component.TextField.Date(
    dateFormat: DateFormat,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    day: String = "",
    month: String = "",
    year: String = "",
    label: String? = null,
    error: String? = null,
) {
    // The value is rebuilt from the three parts on every composition. For the field to show what
    // was typed, the caller has to split the reported digits back into day, month and year.
    val value = when (dateFormat) {
        DateFormat.MMYY -> month + year
        DateFormat.DDMMYYYY -> day + month + year
    }
    // For MMYY: "122" passes, "12a" is dropped for its letter, and "12255" is dropped for being
    // five long. A pasted "12/25" is also dropped, because of its slash.
    Component.TextField.Basic(
        value = value,
        onValueChange = { input ->
            if (input.length <= dateFormat.length && input.all { it.isDigit() }) onValueChange(input)
        },
        modifier = modifier,
        label = label,
        error = error,
        visualTransformation = dateFormat.visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/**
 * A password field: the text is hidden until the eye button shows it.
 */
@ExperimentalComponent
@Composable
fun Component.TextField.Secret(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String? = null,
    textFieldLabel: String? = null,
    error: String? = null,
) {
    // Saveable, so the chosen visibility survives recreation of the screen.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    Component.TextField.Basic(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = placeholder,
        label = textFieldLabel,
        error = error,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailing = {
            Box(modifier = Modifier.testTag("textField:visibility").clickable { passwordVisible = !passwordVisible }) {
                // The icon shows what a tap will do: the hide-eye while the text is visible, the
                // show-eye while it is masked.
                if (passwordVisible) {
                    Icon.EyeHide.Sm(tint = GLUiTheme.colors.primary)
                } else {
                    Icon.EyeShow.Sm(tint = GLUiTheme.colors.primary)
                }
            }
        },
    )
}

/**
 * A one-time code field: one box per character, [length] boxes. Only digits are taken, up to
 * [length]; a [secure] code shows dots instead of its digits.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun Component.TextField.Code(
    value: String,
    length: Int,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    showError: Boolean = false,
    enabled: Boolean = true,
    secure: Boolean = false,
) {
    // BasicTextField is used so that decorationBox can draw the boxes. The inner text field lambda
    // is never placed, so only the boxes are drawn.
    BasicTextField(
        value = value,
        onValueChange = { input ->
            if (input.length <= length && input.all { it.isDigit() }) onValueChange(input)
        },
        modifier = modifier.testTag("textField:code"),
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.xs)) {
                // With length 6 and value "123", boxes 0 to 2 show digits, box 3 is highlighted as
                // the next to fill, and boxes 4 and 5 are plain.
                repeat(length) { index ->
                    val borderColor = when {
                        // An error colours every box and overrides the next-box highlight.
                        showError -> GLUiTheme.colors.onNegativeAsset
                        // When the code is full, value.length equals length, no index matches, and
                        // no box is highlighted.
                        index == value.length && enabled -> GLUiTheme.colors.primary
                        else -> GLUiTheme.colors.line
                    }
                    // The weight fixes each box's width at an equal share of the row, so the 48dp
                    // size only settles the height.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .size(48.dp)
                            .border(BorderStroke(1.dp, borderColor), TextFieldShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The content animates whenever the box's state changes, for example when
                        // it gains or loses a character. In secure mode, replacing one digit with
                        // another gives the same dot again, so nothing animates.
                        AnimatedContent(
                            targetState = value.getOrNull(index)?.let { if (secure) "\u2022" else it.toString() },
                            transitionSpec = { CodeTransitionSpec(this) },
                            label = "code",
                        ) { character ->
                            if (character != null) {
                                // A null state, for a box past the end of the value, leaves the
                                // box empty.
                                Text(
                                    text = character,
                                    textAlign = TextAlign.Center,
                                    style = GLUiTheme.typography.title3.copy(color = GLUiTheme.colors.onPrimarySurface),
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * A text field with a list of predictions under it. A tap on a prediction reports it through
 * [onPredictionSelected]; the prediction at [selectedIndex] is highlighted. The [disclaimer], when
 * given, closes the list. [onClearClick] adds a clear button to the field.
 */
@ExperimentalComponent
@Composable
fun Component.TextField.Autocomplete(
    onValueChange: (String) -> Unit,
    onPredictionSelected: (AutocompletePrediction) -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    textFieldLabel: String? = null,
    placeholder: String? = null,
    results: List<AutocompletePrediction> = emptyList(),
    selectedIndex: Int? = null,
    disclaimer: String? = null,
    onClearClick: (() -> Unit)? = null,
    predictionContent: @Composable RowScope.(AutocompletePrediction) -> Unit = { prediction ->
        Column(horizontalAlignment = Alignment.Start) {
            Element.Space.Vertical.Sm()
            Element.Text.Body2(text = prediction.title)
            Element.Space.Vertical.Xxs()
            // The Xxs gap above stays even when there is no subtitle.
            if (prediction.subtitle != null) {
                Element.Text.Caption(text = prediction.subtitle)
            }
            Element.Space.Vertical.Sm()
        }
    },
) {
    Column(modifier = modifier) {
        // The clear button appears only when onClearClick is given. Unlike Clearable's, it shows
        // even for empty text and leaves the text to the caller.
        Component.TextField.Basic(
            value = text,
            onValueChange = onValueChange,
            placeholder = placeholder,
            label = textFieldLabel,
            trailing = onClearClick?.let { onClear ->
                {
                    Box(modifier = Modifier.testTag("textField:clear").clickable { onClear() }) {
                        Icon.XCircle.Sm()
                    }
                }
            },
        )
        // Rows are composed eagerly, all of them at once. Each row is tagged with its index, and a
        // tap reports the row's prediction.
        results.forEachIndexed { index, prediction ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("textField:prediction:$index")
                    .clickable { onPredictionSelected(prediction) }
                    .padding(horizontal = GLUiTheme.spacing.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                predictionContent(prediction)
                // A null or out-of-range selectedIndex highlights nothing.
                if (index == selectedIndex) {
                    // The weighted spacer takes the remaining width and pushes the check to the
                    // row's end.
                    Box(modifier = Modifier.weight(1f))
                    Icon.Check.Sm(tint = GLUiTheme.colors.primary)
                }
            }
        }
        // Drawn after the last prediction, whether or not there are any results.
        if (disclaimer != null) {
            Row(modifier = Modifier.padding(GLUiTheme.spacing.md)) {
                Element.Text.Caption(text = disclaimer)
            }
        }
    }
}

