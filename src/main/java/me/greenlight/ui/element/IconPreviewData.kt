/*
 * Wraps one IconSize as the parameter value handed to icon previews.
 */
package me.greenlight.ui.element

data class IconPreviewData(
    val size: IconSize,
)
