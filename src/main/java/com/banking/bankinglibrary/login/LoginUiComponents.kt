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
    // The same interactionSource is passed to indicatorLine, BasicTextField and the decoration
    // box, so one focus state drives the label color and the underline together.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // An explicit color on the label Text overrides the label colors in textFieldColors, so this
    // value is what shows and must follow focus here.
    val labelColor = if (isFocused) {
        MaterialTheme.colors.primary
    } else {
        Color(0xFF5B5B5B)
    }

    // A transparent background leaves only the indicatorLine underline. The field is always
    // enabled, so the disabled indicator color is never used.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = MaterialTheme.colors.primary,
        unfocusedIndicatorColor = Color(0xFF919191),
        disabledIndicatorColor = Color.Transparent,
        focusedLabelColor = MaterialTheme.colors.primary,
        unfocusedLabelColor = Color(0xFF5B5B5B),
    )

    val textStyle = MaterialTheme.typography.body1.copy(color = Color(0xFF212121))

    // Draws the underline beneath the text field
    val modifierWithUnderline = with(TextFieldDefaults) {
        // Equal focused and unfocused thickness keeps the field height steady, so focus changes
        // only the line color.
        modifier.indicatorLine(
            enabled = true,
            isError = false,
            interactionSource = interactionSource,
            colors = textFieldColors,
            focusedIndicatorLineThickness = 2.dp,
            unfocusedIndicatorLineThickness = 2.dp,
        )
    }

    // The decoration box uses value to place the label inside the field when empty or above it
    // otherwise, so it gets the same value and visualTransformation.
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
