/*
 * Shows the three icon button states from lambda25 as light content in
 * ColorPreviewTable.Horizontal.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal val lambda26: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(light = lambda25, title = "Icon Button")
    }
