package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt22 {
    @Composable
    operator fun invoke() {
        // The clearable variant; the empty onValue stores nothing when the field is cleared.
        Clearable(
            component = Component.TextField,
            value = "Filled out input",
            placeholder = "Placeholder",
            onValue = { },
        )
    }
}
