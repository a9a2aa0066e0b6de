package me.greenlight.partner.theming

/**
 * One palette of the SDK theme, given either as Compose colours (GreenlightSDKComposeColors) or as
 * colour resources (GreenlightSDKResColors).
 */
interface GlSDKColors
