/*
 * Shows DropdownMenuSingletons.lambda3 as the light entry of a horizontal color preview table.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsDropdownMenu4 {
    @Composable
    operator fun invoke() {
        ColorPreviewTable.Horizontal(light = DropdownMenuSingletons.lambda3)
    }
}
