/*
 * Groups UI element entry points under one object: three properties alias existing singletons,
 * while the empty nested objects act as name scopes, such as Element.Text, on which
 * ComposableSingletonsText calls style functions.
 */
package me.greenlight.ui.element

/**
 * Namespace to provide convenience accessors to UI elements.
 */
object Element {
    val caret = Caret

    val remoteImage = RemoteImage

    val checkbox = Checkbox

    object Button {
        object Primary
        object Secondary
        object Tertiary
        object Outlined
        object Destructive
        object Text
        object TextNegative
        object TextDestructive
        object SecondaryNegative
        object TertiaryNegative
    }

    object Text
    object Avatar
    object Badge
    object Card
    object Line

    object Progress {
        object Circular
    }

    object Space {
        object Horizontal
        object Vertical
    }

    object LoadingSpinner
}
