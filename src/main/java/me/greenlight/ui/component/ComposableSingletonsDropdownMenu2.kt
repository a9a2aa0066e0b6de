package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsDropdownMenu2 {
    @Composable
    operator fun invoke() {
        // Shows DropdownMenuSingletons.lambda1 in a horizontal preview table.
        ColorPreviewTable.Horizontal(light = DropdownMenuSingletons.lambda1)
    }
}
