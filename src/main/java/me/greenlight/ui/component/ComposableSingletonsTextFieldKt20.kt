package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt20 {
    @Composable
    operator fun invoke() {
        // A filled field with support text set and no error, for comparison.
        Basic(
            component = Component.TextField,
            value = "Filled out input",
            onValue = { },
            placeholder = "Placeholder",
            supportText = "Additional Info",
        )
    }
}
