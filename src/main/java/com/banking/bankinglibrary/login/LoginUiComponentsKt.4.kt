package com.banking.bankinglibrary.login

import android.content.res.Configuration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LoginUiComponentsKt {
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
        // Remembered and passed to the text field so that focus tracking survives recomposition; a
        // fresh source on each recomposition would lose the field's focus state.
        val interactionSource = remember { MutableInteractionSource() }

        val isFocused by interactionSource.collectIsFocusedAsState()

        // The value is masked while the field is not focused
        val filter : VisualTransformation =
            if (isFocused) VisualTransformation.None
            else PasswordMasked()

        // ImeAction.Next with onNext moves focus down to the next field instead of submitting.
        basicTextFieldUnderlined(
            modifier = modifier,
            value = value,
            onValueChange = onValueChange,
            labelText = labelText,
            visualTransformation = filter,
            readOnly = readOnly,
            content = {
                if (showSwitchUserButton == true)
                {
                    // The button shows only when showSwitchUserButton is exactly true; null hides
                    // it just as false does.
                    IconButton(
                        onClick = onSwitchUserClicked,
                    ) {
                        SwitchUserIcon()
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
        // Only orientation is checked, so any landscape device gets 192.dp and the margin argument
        // is ignored; portrait returns margin, 0.dp by default.
        return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 192.dp else margin
    }

}
