package me.greenlight.ui.element

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import me.greenlight.ui.token.GLUiTheme

/**
 * Checkbox — or the desired element for the user to toggle a box or list item.
 * Checkbox receives one of 3 states (checked, unchecked, error)
 *
 * [modifier]: used for this component's positioning in parent layout.
 *
 * [checked]: the state of the checkbox (checked or not)
 * [error]: for error situations the checkbox border is drawn in the negative asset color
 * [enabled]: if not enabled, the user cannot change the state (unchecked to checked or otherwise).
 * [onCheckedChange]: triggered on click with the new state; may be null.
 * Since it's a controlled component, parent composable should render corresponding state.
 */

public object Checkbox {

    @Composable
    private fun CheckboxImpl(
        checked: Boolean,
        onClick: () -> Unit,
        enabled: Boolean,
        error: Boolean,
        modifier: Modifier,
    ) {
        // Error wins over the normal border; a disabled error keeps the negative colour at reduced
        // alpha rather than switching to secondarySurface.
        val borderColor = when {
            error -> {
                if (enabled) {
                    GLUiTheme.colors.onNegativeAsset
                } else {
                    GLUiTheme.colors.onNegativeAsset.copy(alpha = GLUiTheme.alpha.disabledCheckbox)
                }
            }
            else -> {
                if (!enabled) {
                    GLUiTheme.colors.secondarySurface
                } else {
                    GLUiTheme.colors.line
                }
            }
        }
        // The fill is dimmed when disabled, like the error border.
        val fillColor = if (!enabled) GLUiTheme.colors.primary.copy(alpha = GLUiTheme.alpha.disabledCheckbox) else GLUiTheme.colors.primary
        
        // The clip comes before clickable so the ripple stays inside the rounded shape.
        Box(
            modifier = modifier
                .clip(GLUiTheme.shapes.checkBox.shape)
                .border(
                    GLUiTheme.spacing.xxs,
                    borderColor,
                    GLUiTheme.shapes.checkBox.shape
                )
                .size(GLUiTheme.spacing.xl)
                .clickable(
                    enabled = enabled,
                    role = Role.Checkbox,
                    onClick = onClick
                )
                .semantics(mergeDescendants = false) {
                    // Accessibility reads On or Off from checked, alongside the Checkbox role set
                    // on clickable.
                    toggleableState = ToggleableState(checked)
                }
            ,
            contentAlignment = Alignment.Center
        ) {
            if (checked) {
                // The outer padding leaves a gap between border and fill; the inner padding insets
                // the check mark within the fill.
                Icon.CheckFilled.Sm(
                    Modifier
                        .padding(GLUiTheme.spacing.xs)
                        .clip(RoundedCornerShape(GLUiTheme.spacing.xs))
                        .background(fillColor)
                        .padding(GLUiTheme.spacing.xs),
                    GLUiTheme.colors.onPrimary
                )
            }
        }
    }

    @Composable
    public operator fun invoke(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        error: Boolean = false,
    ) {
        // The click reports the inverse of the current checked value and does not keep it; the
        // parent must pass the new value back. With a null callback the box stays clickable but
        // nothing changes.
        CheckboxImpl(
            modifier = modifier,
            checked = checked,
            onClick = { onCheckedChange?.invoke(!checked) },
            enabled = enabled,
            error = error,
        )
    }
}
