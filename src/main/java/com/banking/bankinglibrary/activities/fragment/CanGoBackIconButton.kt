/*
 * Composable slot content that draws a back-arrow button, which sends the login fragment back to
 * the splash screen.
 */
package com.banking.bankinglibrary.activities.fragment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

private class CanGoBackIconButton(private val fragment: LoginFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // While canGoBackState is false, nothing is emitted and the slot stays empty.
        if (fragment.canGoBackState.value) {
            IconButton(onClick = { fragment.onBackToSplash() },
                content = { Icon(Icons.Default.ArrowBack, contentDescription = "Back") })
        }
    }
}
