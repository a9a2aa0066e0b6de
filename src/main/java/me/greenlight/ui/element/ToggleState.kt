package me.greenlight.ui.element

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * One toggle preview case: highlighted is the checked state.
 */
data class ToggleState(
    val highlighted: Boolean,
    val enabled: Boolean,
)

/**
 * The four highlighted × enabled combinations.
 */
class ToggleStateProvider : PreviewParameterProvider<ToggleState> {
    override val values: Sequence<ToggleState>
        get() = sequenceOf(
            ToggleState(highlighted = true, enabled = true),
            ToggleState(highlighted = false, enabled = true),
            ToggleState(highlighted = true, enabled = false),
            ToggleState(highlighted = false, enabled = false),
        )
}
