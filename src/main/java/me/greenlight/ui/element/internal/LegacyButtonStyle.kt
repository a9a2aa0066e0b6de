package me.greenlight.ui.element.internal

/**
 * Size of the deprecated `Button`: MEDIUM is the full 48dp button height.
 */
enum class Size {
    MEDIUM,
}

/**
 * Look of the deprecated `Button`: FILLED is drawn in the primary button colours.
 */
enum class Style {
    FILLED,
}
