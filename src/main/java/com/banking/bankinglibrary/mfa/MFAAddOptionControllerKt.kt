/*
 * Stores a composable lambda that draws a "Continue" label in the extended theme's button text
 * colour.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import unnamed.materialExtendedColors

internal object MFAAddOptionControllerKt {
    /**
     * The RowScope receiver lets it fill a Row-scoped content slot, such as the one Material
     * Button takes.
     */
    internal val continueButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Continue",
            color = MaterialTheme.materialExtendedColors.buttonText
        )
    }
}
