/*
 * Stores a composable lambda that draws an "Enter support code" label in the extended theme's
 * button text colour.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import unnamed.materialExtendedColors

internal object MFAHelpControllerKt {
    /**
     * The RowScope receiver lets it be passed as Row-scoped content, such as a Button body.
     */
    internal val enterSupportCodeContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Enter support code",
            color = MaterialTheme.materialExtendedColors.buttonText
        )
    }
}
