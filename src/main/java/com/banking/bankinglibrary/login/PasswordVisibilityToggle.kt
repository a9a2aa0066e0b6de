package com.banking.bankinglibrary.login

import androidx.compose.runtime.MutableState

/**
 * Toggle password visibility on press
 *
 * @param passwordVisible Visibility Boolean toggle state property
 *
 * @return Action to perform
 */
fun PasswordVisibilityToggle(
    passwordVisible: MutableState<Boolean>
): () -> Unit {
    // Each call flips the shared state, so two calls restore the original value.
    return { passwordVisible.value = !passwordVisible.value }
}
