/*
 * Builds the decoration for a basic text field by wrapping the inner text field in a Material
 * outlined box. All settings come from the constructor, so one instance draws one fixed setup, and
 * the field supplies only innerTextField at invoke time. The same interactionSource, colors and
 * isError feed both the box and its border, which keeps their focus and error states in step.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

private class OutlinedTextFieldDecoration(
    private val value: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: @Composable () -> Unit,
    private val placeholder: @Composable () -> Unit,
    private val startIcon: @Composable () -> Unit,
    private val endIcon: @Composable () -> Unit,
    private val colors: TextFieldColors,
    private val shape: Shape,
) : @Composable (@Composable () -> Unit) -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Start and end icons go to Material's leading and trailing slots. Both border thicknesses
        // are 1.dp, so focus changes only the border color taken from colors, not its width.
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = startIcon,
            trailingIcon = endIcon,
            colors = colors,
            border = {
                TextFieldDefaults.BorderBox(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape,
                    focusedBorderThickness = 1.dp,
                    unfocusedBorderThickness = 1.dp,
                )
            },
        )
    }
}
