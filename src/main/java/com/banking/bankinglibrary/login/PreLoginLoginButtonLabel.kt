/*
 * Supplies button row content: it draws the given login label as Text in the Material theme's
 * button typography, coloured with buttonText from materialExtendedColors.
 */
package com.banking.bankinglibrary.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import unnamed.materialExtendedColors

private class PreLoginLoginButtonLabel(
    private val loginButtonLabel: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = loginButtonLabel,
            color = MaterialTheme.materialExtendedColors.buttonText,
            style = MaterialTheme.typography.button,
        )
    }
}
