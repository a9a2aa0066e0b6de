/*
 * Supplies two RowScope composable lambdas for action rows. Each one draws an icon sized by
 * SpacingTokens.iconSize, a SpacingTokens.space8 horizontal gap and a text label. The icon and
 * text both use the theme's primary colour, so the whole row recolours with the theme.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.SpacingTokens

internal object MFAOptionsControllerKt {
    /**
     * The null contentDescription marks the icon as decorative, so accessibility services read
     * only the text label that follows it.
     */
    internal val editSecurityInfoContent:  @Composable RowScope.() -> Unit = {
        // Pencil icon for Edit security info
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
            modifier = Modifier.size(SpacingTokens.iconSize),
            tint = MaterialTheme.colors.primary
        )
        Spacer(Modifier.width(SpacingTokens.space8))
        Text(
            text = "Edit security information",
            color = MaterialTheme.colors.primary
        )
    }
    /**
     * This lambda uses the same layout as editSecurityInfoContent with a different icon and label,
     * so size, spacing or colour changes must be made in both to keep the rows consistent.
     */
    internal val addPhoneNumberContent:  @Composable RowScope.() -> Unit = {
        // Plus icon for Add a phone number
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.size(SpacingTokens.iconSize),
            tint = MaterialTheme.colors.primary
        )
        Spacer(Modifier.width(SpacingTokens.space8))
        Text(
            text = "Add a phone number",
            color = MaterialTheme.colors.primary
        )
    }
}
