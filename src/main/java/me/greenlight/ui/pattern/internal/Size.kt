package me.greenlight.ui.pattern.internal

/**
 * The sizes a pattern comes in, smallest first.
 */
enum class Size {
    Sm,
    Md,
    Lg,
}
