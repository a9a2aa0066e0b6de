/*
 * Wraps a list of GreenlightSDKUiElement values, defaulting to an empty list.
 */
package me.greenlight.partner.theming

data class GreenlightSDKHiddenUiElements(
    val elements: List<GreenlightSDKUiElement> = emptyList(),
)
