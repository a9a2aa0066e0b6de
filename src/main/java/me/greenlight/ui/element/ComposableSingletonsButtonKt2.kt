/*
 * Passes lambda9 through the columns parameter of ColorPreviewTable.Horizontal, not light as
 * lambda22 does.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal val lambda10: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(columns = lambda9, title = "Full With Icon Only")
    }
