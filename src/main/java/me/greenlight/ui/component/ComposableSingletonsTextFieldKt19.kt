package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt19 {
    @Composable
    operator fun invoke() {
        Basic(
            component = Component.TextField,
            value = "Filled out input",
            label = "Label",
            onValue = { },
            placeholder = "Placeholder",
            trailingContent = { ComposableSingletonsTextFieldKt18() },
        )
    }
}
