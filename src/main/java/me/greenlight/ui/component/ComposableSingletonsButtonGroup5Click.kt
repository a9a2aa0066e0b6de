package me.greenlight.ui.component

/**
 * ComposableSingletonsButtonGroup5 passes this as its onClick handler.
 */
internal object ComposableSingletonsButtonGroup5Click {
    // Clicking the sample button does nothing.
    operator fun invoke() {
    }
}
