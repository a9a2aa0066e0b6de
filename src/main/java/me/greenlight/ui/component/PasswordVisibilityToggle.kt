/*
 * Flips a shared visibility flag on each call; any composable reading it recomposes.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.MutableState

private class PasswordVisibilityToggle(
    private val passwordVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
