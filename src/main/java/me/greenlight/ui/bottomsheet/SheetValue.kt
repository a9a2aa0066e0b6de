package me.greenlight.ui.bottomsheet

/**
 * The positions a modal bottom sheet rests at.
 */
enum class SheetValue {
    HIDDEN,
    PARTIALLY_EXPANDED,
    EXPANDED,
}
