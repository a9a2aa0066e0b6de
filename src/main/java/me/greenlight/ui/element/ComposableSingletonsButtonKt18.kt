package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Icon buttons: default, disabled and loading.
internal val lambda25: @Composable ColumnScope.() -> Unit = {
        Element.Button.Icon(Icon.InfoCircle, onClick = {})
        Element.Button.Icon(Icon.InfoCircle, onClick = {}, enabled = false)
        Element.Button.Icon(Icon.InfoCircle, onClick = {}, loading = true)
    }
