package me.greenlight.ui.element

/**
 * One checkbox preview case: whether the box starts checked, is enabled and shows an error.
 */
data class CheckboxPreviewData(
    val initialChecked: Boolean,
    val enabled: Boolean,
    val error: Boolean,
)
