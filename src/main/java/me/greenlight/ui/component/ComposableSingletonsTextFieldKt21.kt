package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt21 {
    @Composable
    operator fun invoke() {
        // Support text and error are both set, to show how the two combine.
        Basic(
            component = Component.TextField,
            value = "Filled out input",
            onValue = { },
            placeholder = "Placeholder",
            supportText = "Additional Info",
            error = "Error reason",
        )
    }
}
