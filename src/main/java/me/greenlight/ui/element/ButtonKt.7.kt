package me.greenlight.ui.element

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import me.greenlight.ui.element.IconPlacement.Leading
import me.greenlight.ui.element.IconPlacement.Trailing
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.contentColorFor

@Composable
fun PrimaryIconButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon,
    iconPlacement: IconPlacement = IconPlacement.Leading,
    accessibilityLabel: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
) {
    // Fails with IllegalStateException for any placement other than Leading or Trailing, before
    // anything is composed.
    check(iconPlacement == Leading || iconPlacement == Trailing) {
        "Icon placement - $iconPlacement is not supported by default button impl"
    }

    PrimaryBase(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        loading = loading,
        enabled = enabled,
        icon = icon,
    )
}

/**
 * Icon-only primary button.
 *
 * @param contentDescription Accessibility label. If null, semantics will not be added.
 */
@Composable
fun PrimaryIconButton(
    icon: Icon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
) {
    IconBaseButton(
        onClick = onClick,
        colors = PrimaryButtonDefaults.primaryButtonColors(),
        modifier = modifier,
        description = contentDescription,
        enabled = enabled,
        loading = loading,
        content = { LeadingIcon(icon, contentDescription) },
    )
}

/**
 * Outlined button intended for primary actions on standard surfaces.
 * Do not use for destructive actions or any actions aside from UI navigation.
 *
 * @param modifier Modifier instance for this Composable
 * @param accessibilityLabel Accessibility label. If null, semantics will not be added.
 * @param icon Optional icon to be displayed.
 * @param enabled Button is clickable if enabled. Disabled buttons are rendered with [GLUiTheme.colors.onScreenSurface],
 * indicating that the button cannot be interacted with.
 * @param loading If loading, replace button content with loading indicator. If enabled, intercepts the button's click callback.
 * Disabled buttons will still render with their content, but with a translucent version of [GLUiTheme.colors.primary].
 * Use this to indicate that the button is in a disabled state for the time being.
 */
@Composable
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    OutlinedBase(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
    )
}

@Composable
private fun OutlinedBase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // A loading button is treated as disabled, so it ignores clicks and is drawn with the disabled
    // colors and the disabled border, not only when enabled is false.
    val shouldBlockClick = !enabled || loading

    // Falls back to the on-screen surface color when no surface color is provided.
    val surfaceColor = LocalSurfaceColor.current.takeOrElse { GLUiTheme.colors.onScreenSurface }
    // The content color comes from the surface the button sits on rather than from the theme's
    // primary, so the outlined text and icon stay readable on whichever surface LocalSurfaceColor
    // provides.
    val contentColor = contentColorFor(surfaceColor)
    // The alpha is replaced, not scaled, so any alpha already in the content color is discarded in
    // the disabled state.
    val disabledContentColor = contentColor.copy(alpha = GLUiTheme.alpha.disabledButton)

    // The background is transparent in both states, so only the content color and the border show
    // whether the button can be clicked.
    BaseButton(
        shape = GLUiTheme.shapes.button.outlined.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = !shouldBlockClick,
        elevation = null,
        border = alphaAwareButtonStroke(GLUiTheme.shapes.button.outlined.borderStroke, !shouldBlockClick),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = disabledContentColor,
        ),
        content = {
            if (loading) {
                // While loading, the text is not drawn, so the indicator carries the label;
                // without it a screen reader would announce an unlabeled element.
                LoadingIcon(
                    Modifier.semantics {
                        // Falls back to the visible text when no accessibility label is given.
                        contentDescription = accessibilityLabel ?: text
                    },
                )
            } else {
                ButtonContent(
                    text = text,
                    description = accessibilityLabel,
                    icon = icon,
                    iconPlacement = Leading,
                )
            }
        },
    )
}

/**
 * Previews a primary and an outlined button on a provided surface color.
 */
@Composable
@Preview(showBackground = true)
private fun OutlinedButtonOnDifferentSurfacesPreview() {
    GLUiTheme {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(GLUiTheme.colors.primary.copy(alpha = .10f))
                .padding(vertical = 20.dp, horizontal = 24.dp),
        ) {
            // Each button gets its own surface color, so the derived colors are shown for that
            // surface.
            CompositionLocalProvider(LocalSurfaceColor provides Surface) {
                PrimaryButton(
                    text = stringResource(id = R.string.gl_ui_button_generic_text),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                )
            }

            // Red is provided as LocalContentColor to show that the outlined button keeps the
            // color derived from the surface, because its colors set the content color explicitly.
            CompositionLocalProvider(
                LocalSurfaceColor provides Surface,
                LocalContentColor provides Color.Red,
            ) {
                OutlinedButton(
                    text = stringResource(id = R.string.gl_ui_button_generic_text),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                    icon = GLIcon(
                        imageVector = GLRedesignIcons.Turtle,
                        contentDescription = "Turtle lol",
                    ),
                )
            }
        }
    }
}

/**
 * Primary button for standard surfaces.
 * Do not use for destructive actions or any actions aside from UI navigation/ confirming actions.
 *
 * @param modifier Modifier instance for this Composable
 * @param accessibilityLabel Accessibility label. If null, semantics will not be added.
 * @param icon Optional icon to be displayed. Accepts a non-null [Icon], or an icon builder block, which will only be called if the
 * the icon is to be used in the content.
 * @param enabled Button is clickable if enabled. Disabled buttons are rendered with a translucent version of [GLUiTheme.colors.primary],
 * indicating that the button cannot be interacted with.
 * @param loading If loading, replace button content with loading indicator. If enabled, intercepts the button's click callback.
 * Disabled buttons will still render with their content, but with a translucent version of [GLUiTheme.colors.primary].
 * Use this to indicate that the button is in a disabled state for the time being.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    PrimaryBase(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
    )
}

@Composable
private fun PrimaryBase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Loading counts as blocked, so clicks are dropped and the disabled colors apply while the
    // indicator shows.
    val shouldBlockClick = !enabled || loading

    val onPrimary = GLUiTheme.colors.onPrimary
    val primary = GLUiTheme.colors.primary
    val surfaceColor = LocalSurfaceColor.current
    // The disabled factor scales the existing alpha instead of replacing it. For example, an alpha
    // of 0.8 with a factor of 0.5 gives 0.4.
    val disabledContentColor = onPrimary.copy(alpha = onPrimary.alpha * GLUiTheme.alpha.disabledButton)

    // The border follows the same clickable flag as the colors, so a loading or disabled button
    // also gets the disabled border.
    BaseButton(
        shape = GLUiTheme.shapes.button.primary.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = !shouldBlockClick,
        elevation = null,
        border = alphaAwareButtonStroke(GLUiTheme.shapes.button.primary.borderStroke, !shouldBlockClick),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = primary,
            contentColor = onPrimary,
            disabledBackgroundColor = primary
                .copy(alpha = primary.alpha * GLUiTheme.alpha.disabledButton)
                .compositeOver(surfaceColor),
            disabledContentColor = disabledContentColor,
        ),
        content = {
            if (loading) {
                // The loading indicator takes the accessibility label, or the text, because the
                // text is hidden while loading.
                LoadingIcon(
                    Modifier.semantics {
                        contentDescription = accessibilityLabel ?: text
                    },
                )
            } else {
                ButtonContent(
                    text = text,
                    description = accessibilityLabel,
                    icon = icon,
                    iconPlacement = Leading,
                )
            }
        },
    )
}
