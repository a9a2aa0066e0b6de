package app.theme

/** Styles the theme's material buttons; ThemeConfig holds one (null when the theme has none). */
interface MaterialButtonStyleCallback
