/*
 * Passes the loading small buttons from lambda23 to ColorPreviewTable.Horizontal as light content,
 * titled Small Loading.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal val lambda24: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(light = lambda23, title = "Small Loading") 
    }
