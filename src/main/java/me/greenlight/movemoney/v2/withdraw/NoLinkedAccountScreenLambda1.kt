/*
 * Composable lambda that draws NoLinkedAccountScreen with fixed empty-state and help-section text,
 * start and back callbacks that do nothing, and a full-size modifier.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val noLinkedAccountScreenLambda1: @Composable () -> Unit = {
    NoLinkedAccountScreen(
        emptyStateTitle = "Add a linked account",
        emptyStateSubtitle = "No linked accounts",
        emptyStateBody = "You can only transfer funds to linked accounts added over 30 days ago. Add an account now to be able to withdraw later.",
        emptyStateActionLabel = "Add a linked account",
        helpSectionTitle = "What can you do now?",
        helpSectionMessage = "If you need to transfer funds to a bank account immediately, you can contact our customer service team",
        helpSectionActionLabel = "contact our customer service team",
        onStartClick = {},
        onBack = {},
        modifier = Modifier.fillMaxSize()
    )
}
