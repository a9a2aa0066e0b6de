package me.greenlight.ui.component

/**
 * ComposableSingletonsButtonGroup4 passes this as its onClick handler.
 */
internal object ComposableSingletonsButtonGroup4Click {
    // Clicking the sample button does nothing.
    operator fun invoke() {
    }
}
