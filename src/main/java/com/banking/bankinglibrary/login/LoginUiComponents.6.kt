package com.banking.bankinglibrary.login

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.banking.bankinglibrary.R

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

    // rememberSaveable keeps the toggle through rotation and activity recreation; the field starts
    // masked.
    var passwordVisible by rememberSaveable {
        mutableStateOf(false)
    }
    // Remembered so focus and press state are not lost on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Read here because CompositionLocals cannot be read inside the non-composable onDone
    // callback.
    val focusManager = LocalFocusManager.current
    // On Done, focus is cleared first so the keyboard closes before the caller's onDone runs.
    basicTextFieldUnderlined (
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        label = labelText,
        visualTransformation = if(passwordVisible)  VisualTransformation.None else PasswordVisualTransformation() ,
        trailingIcon = {
            if(showPasswordEnabled == true){
                // Only shown when showPasswordEnabled is exactly true; null hides the toggle just
                // like false.
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    val visibilityIcon =
                        if(passwordVisible)
                            R.drawable.password_view
                        else R.drawable.password_hide

                    // Describes the action the button performs, not the current state, for screen
                    // readers.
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

    // The caller owns visibility here, so this field only renders what isPasswordVisible says.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    basicTextFieldUnderlined (
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        label = labelText,
        visualTransformation = if(isPasswordVisible)  VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            if(showPasswordEnabled == true){
                // Nothing flips locally; unless the caller updates isPasswordVisible in response,
                // the text stays masked.
                IconButton(onClick = onTogglePassword) {
                    val visibilityIcon =
                        if(isPasswordVisible)
                            R.drawable.password_hide
                        else R.drawable.password_view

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
