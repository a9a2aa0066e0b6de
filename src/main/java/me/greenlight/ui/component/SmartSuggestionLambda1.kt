/*
 * Supplies a public composable lambda that renders one SmartSuggestion with a long subtitle, empty
 * badge and icon strings, the loading flag off, and callbacks that do nothing.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

val smartSuggestionPreviewContent: @Composable () -> Unit = {
    Component.SmartSuggestion(
        title = "Regular title length",
        subtitle = "Here is a really long subtitle that will span two lines and eventually will get cut off and truncated after three lines",
        badge = "",
        badgeActionLabel = "Get started",
        badgeActionIcon = "",
        badgeActionIsLoading = false,
        onRemove = {},
        onBadgeAction = {},
    )
}
