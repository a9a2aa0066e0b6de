package me.greenlight.ui.element

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

/**
 * Secondary button body with theme secondary colours and the icon leading the text.
 */
@Composable
private fun SecondaryBase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Loading counts as disabled, so taps during loading never reach onClick and the disabled
    // colours and border apply.
    val isEnabled = enabled && !loading
    val contentColor = GLUiTheme.colors.onSecondary
    val backgroundColor = GLUiTheme.colors.secondary
    // Colour beneath the button, used only to make the disabled background opaque.
    val surfaceColor = LocalSurfaceColor.current
    val disabledContentColor = contentColor.copy(alpha = GLUiTheme.alpha.disabledButton)
    // The disabled background multiplies the existing alpha rather than replacing it: a background
    // at 0.5 with a disabled factor of 0.4 ends at 0.2 before being laid over the surface.
    BaseButton(
        shape = GLUiTheme.shapes.button.secondary.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        elevation = null,
        border = alphaAwareButtonStroke(GLUiTheme.shapes.button.secondary.borderStroke, isEnabled),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            // Faded background laid over the surface so the disabled button stays opaque
            disabledBackgroundColor = backgroundColor
                .copy(alpha = backgroundColor.alpha * GLUiTheme.alpha.disabledButton)
                .compositeOver(surfaceColor),
            disabledContentColor = disabledContentColor,
        ),
    ) {
        // The spinner replaces the label, so this semantics description keeps the button
        // announced, falling back to text when no accessibilityLabel is given.
        if (loading) {
            LoadingIcon(
                Modifier.semantics { contentDescription = accessibilityLabel ?: text }
            )
        } else {
            ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
        }
    }
}

/**
 * Same rules as SecondaryBase, but with the negative colours.
 */
@Composable
private fun SecondaryNegativeBase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val isEnabled = enabled && !loading
    val contentColor = GLUiTheme.colors.onNegativeAsset
    val backgroundColor = GLUiTheme.colors.negativeSurface
    val surfaceColor = LocalSurfaceColor.current
    val disabledContentColor = contentColor.copy(alpha = GLUiTheme.alpha.disabledButton)

    BaseButton(
        shape = GLUiTheme.shapes.button.secondary.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        elevation = null,
        border = alphaAwareButtonStroke(GLUiTheme.shapes.button.secondary.borderStroke, isEnabled),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            // Faded background laid over the surface so the disabled button stays opaque
            disabledBackgroundColor = backgroundColor
                .copy(alpha = backgroundColor.alpha * GLUiTheme.alpha.disabledButton)
                .compositeOver(surfaceColor),
            disabledContentColor = disabledContentColor,
        ),
    ) {
        // Keeps the accessible name while the spinner shows.
        if (loading) {
            LoadingIcon(
                Modifier.semantics { contentDescription = accessibilityLabel ?: text }
            )
        } else {
            ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
        }
    }
}

/**
 * Disabled small secondary button, without and with an icon.
 */
@Preview
@Composable
private fun SmallDisabledPreview() {
    GLUiTheme {
        SecondaryButton(
            text = "Button",
            size = ButtonSize.Small,
            onClick = {},
            enabled = false
        )
    }
}

@Preview
@Composable
private fun SmallIconDisabledPreview() {
    GLUiTheme {
        SecondaryButton(
            text = "Button",
            size = ButtonSize.Small,
            icon = painterResource(id = R.drawable.ic_settings),
            onClick = {},
            enabled = false
        )
    }
}
