/*
 * Supplies an internal composable lambda with the same SmartSuggestion arguments as the public
 * one, except that badgeActionIsLoading is true, so only the loading flag differs.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal val smartSuggestionLoadingPreviewContent: @Composable () -> Unit = {
    Component.SmartSuggestion(
        title = "Regular title length",
        subtitle = "Here is a really long subtitle that will span two lines and eventually will get cut off and truncated after three lines",
        badge = "",
        badgeActionLabel = "Get started",
        badgeActionIcon = "",
        badgeActionIsLoading = true,
        onRemove = {},
        onBadgeAction = {},
    )
}
