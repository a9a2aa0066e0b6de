/*
 * Shows a single smart suggestion card with fixed sample text, loading turned off and empty action
 * and dismiss callbacks, matching each card in the scrolling-row sample.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

@Composable
internal fun SmartSuggestionLambda4() {
    Component.SmartSuggestion(
        title = "Invite friends, get $600",
        subTitle = "Here is a really long subtitle that will span two lines and eventually will get cut off and truncated after three lines",
        footer = "Use by July 26, 2023",
        buttonText = "Get started",
        icon = "",
        isLoading = false,
        action = { },
        onDismiss = { },
    )
}
