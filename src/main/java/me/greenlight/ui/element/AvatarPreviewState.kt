package me.greenlight.ui.element

/**
 * The avatar sizes an [AvatarPreviewData] case is drawn at.
 */
internal enum class Size {
    Xs,
    Sm,
    Md,
    Lg,
    XL,
}

/**
 * Whether an [AvatarPreviewData] case shows the avatar's data or its loading spinner.
 */
internal enum class State {
    Data,
    Loading,
}
