package me.greenlight.ui.element

/**
 * The sizes an [Icon] is drawn at: Xs, Sm and Md.
 */
enum class IconSize {
    Xs,
    Sm,
    Md,
}
