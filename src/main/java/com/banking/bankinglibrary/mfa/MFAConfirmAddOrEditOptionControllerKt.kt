/*
 * Holds two stored composable lambdas with no RowScope receiver: a bold, horizontally centred
 * "Select Country" title in black, and a close icon with a fixed tint.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object MFAConfirmAddOrEditOptionControllerKt {
    /**
     * fillMaxWidth must come before wrapContentWidth so the text is measured at its own width and
     * then centred across the full width; in the reverse order it would be stretched and
     * left-aligned.
     */
    internal val selectCountryContent: @Composable () -> Unit = {
        Text(
            text = "Select Country",
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
            color = Color.Black,
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body1
        )
    }

    /**
     * The tint is a fixed ARGB colour, so it does not follow theme changes.
     */
    internal val closeIconContent:  @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = "Close", tint = Color(0xFF757575))
    }
}
