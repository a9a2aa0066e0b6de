package me.greenlight.ui.element

/**
 * Which side of a button's text its icon is drawn on.
 */
enum class IconPlacement {
    Leading,
    Trailing,
}
