package me.greenlight.partner.ui.compose.components.error

import androidx.compose.runtime.Composable

// Shared composable lambda for the single item error.
internal object SingleItemErrorSingletons {
    /**
     * The retry callback is empty, so retry here does nothing.
     */
    val lambda1: @Composable () -> Unit = {
        SingleItemError(
            onRefresh = {}
        )
    }
}
