/*
 * Stores a composable lambda that draws a "Verify" label in the extended theme's button text
 * colour.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import unnamed.materialExtendedColors

internal object MFAVerifyOTPControllerKt {
    /**
     * The RowScope receiver matches a Row-scoped content slot such as Material Button's.
     */
    internal val verifyButtonContent:  @Composable RowScope.() -> Unit = {
        Text(
            text = "Verify",
            color = MaterialTheme.materialExtendedColors.buttonText
        )
    }

}
