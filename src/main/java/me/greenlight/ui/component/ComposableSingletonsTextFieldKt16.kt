package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt16 {
    @Composable
    operator fun invoke() {
        // The same filled field with an error message set, to show the error state.
        Basic(
            component = Component.TextField,
            value = "Filled out input",
            placeholder = "Placeholder",
            onValue = { },
            error = "Error reason",
        )
    }
}
