/*
 * Hands the disabled small icon buttons from lambda21 to ColorPreviewTable.Horizontal as its light
 * content.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal val lambda22: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(light = lambda21,
                          title = "Small With Icon Disabled") 
    }
