/*
 * Reports an element as visible only when the hidden set omits it.
 */
package me.greenlight.partner.theming

public fun GreenlightSDKHiddenUiElements.allowUiElementToBeVisible(element: GreenlightSDKUiElement): Boolean {
    return !elements.contains(element)
}
