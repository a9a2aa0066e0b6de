package me.greenlight.ui.element

/**
 * One radio button preview case.
 */
data class RadioButtonPreviewData(
    val selected: Boolean,
    val enabled: Boolean,
)
