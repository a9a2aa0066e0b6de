/*
 * Sealed set of UI elements, with Icons as a single shared object case.
 */
package me.greenlight.partner.theming

sealed class GreenlightSDKUiElement {
    object Icons : GreenlightSDKUiElement()
}
