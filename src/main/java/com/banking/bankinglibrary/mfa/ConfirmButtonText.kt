/*
 * Renders a row button's label: "Confirm" in the edit flow, "Continue" otherwise, tinted with the
 * extended theme's button text color.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import unnamed.materialExtendedColors

@Composable
fun RowScope.ConfirmButtonText(
    isEditFlow: Boolean,
) {
    Text(
        if (isEditFlow) "Confirm" else "Continue",
        color = MaterialTheme.materialExtendedColors.buttonText
    )
}
