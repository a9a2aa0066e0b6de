/*
 * Supplies button row content: it draws the given signup label as Text in the Material theme's
 * button typography, leaving the colour to Text's default.
 */
package com.banking.bankinglibrary.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class PreLoginSignupButtonLabel(
    private val signupButtonLabel: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = signupButtonLabel,
            style = MaterialTheme.typography.button,
        )
    }
}
