package me.greenlight.ui.element

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.ui.token.GLUiTheme

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        shape = GLUiTheme.shapes.button.primary.shape,
        contentColor = GLUiTheme.colors.onPrimary,
        disabledColor = GLUiTheme.colors.onPrimary.copy(alpha = GLUiTheme.alpha.disabledButton),
        backgroundColor = GLUiTheme.colors.primary,
        stroke = alphaAwareButtonStroke(GLUiTheme.shapes.button.primary.borderStroke, enabled && !loading),
    )
}

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        shape = GLUiTheme.shapes.button.secondary.shape,
        contentColor = GLUiTheme.colors.onSecondary,
        disabledColor = GLUiTheme.colors.onSecondary.copy(alpha = GLUiTheme.alpha.disabledButton),
        backgroundColor = GLUiTheme.colors.secondary,
        stroke = alphaAwareButtonStroke(GLUiTheme.shapes.button.secondary.borderStroke, enabled && !loading),
    )
}

@Composable
fun TertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        shape = GLUiTheme.shapes.button.tertiary.shape,
        contentColor = GLUiTheme.colors.onTertiary,
        disabledColor = GLUiTheme.colors.onTertiary.copy(alpha = GLUiTheme.alpha.disabledButton),
        backgroundColor = Color.Transparent,
        stroke = alphaAwareButtonStroke(GLUiTheme.shapes.button.tertiary.borderStroke, enabled && !loading),
    )
}

// ---- Size variants ----

@Composable
fun SmallPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseSmallButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        shape = GLUiTheme.shapes.button.primary.shape,
        buttonColor = GLUiTheme.colors.primary,
        contentColor = GLUiTheme.colors.onPrimary,
        disabledColor = GLUiTheme.colors.onPrimary.copy(alpha = GLUiTheme.alpha.disabledButton),
        stroke = alphaAwareButtonStroke(GLUiTheme.shapes.button.primary.borderStroke, enabled && !loading),
    )
}

/**
 * There is no text here, so the accessibility label is required. It is the only description a
 * screen reader gets.
 */
@Composable
fun IconPrimaryButton(
    icon: Icon,
    accessibilityLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseLargeIconButton(
        icon = icon,
        accessibilityLabel = accessibilityLabel,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        shape = GLUiTheme.shapes.button.primary.shape,
        buttonColor = GLUiTheme.colors.primary,
        contentColor = GLUiTheme.colors.onPrimary,
        disabledColor = GLUiTheme.colors.onPrimary.copy(alpha = GLUiTheme.alpha.disabledButton),
        stroke = alphaAwareButtonStroke(GLUiTheme.shapes.button.primary.borderStroke, enabled && !loading),
    )
}

@Composable
fun SmallSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseSmallButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        shape = GLUiTheme.shapes.button.secondary.shape,
        buttonColor = GLUiTheme.colors.secondary,
        contentColor = GLUiTheme.colors.onSecondary,
        disabledColor = GLUiTheme.colors.onSecondary.copy(alpha = GLUiTheme.alpha.disabledButton),
        stroke = alphaAwareButtonStroke(GLUiTheme.shapes.button.secondary.borderStroke, enabled && !loading),
    )
}

@Composable
fun IconSecondaryButton(
    icon: Icon,
    accessibilityLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    BaseLargeIconButton(
        icon = icon,
        accessibilityLabel = accessibilityLabel,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        shape = GLUiTheme.shapes.button.secondary.shape,
        buttonColor = GLUiTheme.colors.secondary,
        contentColor = GLUiTheme.colors.onSecondary,
        disabledColor = GLUiTheme.colors.onSecondary.copy(alpha = GLUiTheme.alpha.disabledButton),
        stroke = alphaAwareButtonStroke(GLUiTheme.shapes.button.secondary.borderStroke, enabled && !loading),
    )
}

@Composable
private fun TertiaryBase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // A loading button is shown as disabled.
    val isEnabled = enabled && !loading
    val contentColor = GLUiTheme.colors.onTertiary
    val backgroundColor = Color.Transparent
    val disabledContentColor = contentColor.copy(alpha = GLUiTheme.alpha.disabledButton)
    val shape = GLUiTheme.shapes.button.tertiary.shape
    // Uses isEnabled rather than enabled, so the border dims while loading as well as when
    // disabled.
    val stroke = alphaAwareButtonStroke(GLUiTheme.shapes.button.tertiary.borderStroke, isEnabled)
    // The disabled background matches the normal one, so the transparent tertiary button stays
    // transparent when disabled and only the content fades.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = backgroundColor,
        disabledContentColor = disabledContentColor,
    )
    BaseButton(
        shape = shape,
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        elevation = null,
        stroke = stroke,
        colors = colors,
    ) {
        if (loading) {
            // Keyed on the label and text so the same semantics lambda is reused across
            // recompositions and is rebuilt only when one of them changes. With no accessibility
            // label, the spinner is announced with the button text, so a screen reader still says
            // what is loading.
            val loadingSemantics: SemanticsPropertyReceiver.() -> Unit = remember(accessibilityLabel, text) {
                {
                    contentDescription = accessibilityLabel ?: text
                }
            }
            // While loading, the spinner replaces the text and icon entirely. Callers cannot show
            // both at once.
            LoadingIcon(Modifier.semantics(properties = loadingSemantics))
        } else {
            // Tertiary content always places the icon before the text.
            ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
        }
    }
}

@Composable
private fun ButtonContent(
    text: String?,
    accessibilityLabel: String?,
    icon: Icon?,
    iconPlacement: IconPlacement,
) {
    // The label wins when given; otherwise the text describes the icon, but only when an icon is
    // present. For example, label null, text "Alerts" and an icon give an icon description of
    // "Alerts". With no icon, the value is null and unused.
    val iconDescription = accessibilityLabel ?: text?.takeIf { icon != null }
    when (iconPlacement) {
        IconPlacement.Leading -> {
            icon?.let { IconContent(it, iconDescription) }
            // Null or empty text drops both the spacer and the label, so an icon-only button has
            // no stray gap.
            if (!text.isNullOrEmpty()) {
                // The spacer is added whenever text is shown, even without an icon, so text-only
                // content starts with a small gap.
                Spacer(Modifier.width(GLUiTheme.padding.small))
                BodyMedium(text, maxLines = 1)
            }
        }
        IconPlacement.Trailing -> {
            if (!text.isNullOrEmpty()) {
                BodyMedium(text, maxLines = 1)
                Spacer(Modifier.width(GLUiTheme.padding.small))
            }
            icon?.let { IconContent(it, iconDescription) }
        }
    }
}

@Composable
private fun LoadingIcon(modifier: Modifier = Modifier) {
    // Animates from 359 down to 0 over 1000 ms, so the icon turns counter-clockwise about one turn
    // per second. Linear easing keeps the speed even across the wrap, and the range stops one
    // degree short of a full turn so the first and last poses differ.
    val rotationAnimationSpec = rememberInfiniteTransition(label = "ButtonLoadingIcon")
        .animateFloat(
            initialValue = 359f,
            targetValue = 0f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = LinearEasing),
                ),
            label = "rotation",
        )
    IconContent(
        icon = Icons.Refresh,
        contentDescription = stringResource(GLUiString.contentDescriptionLoading),
        modifier = modifier.rotate(rotationAnimationSpec.value),
        size = GLUiTheme.icons.default,
    )
}

// region Previews
@Preview
@Composable
private fun SmallPreview() {
    // The buttons read colours, shapes, padding and alpha from GLUiTheme, so each preview wraps
    // them in it.
    GLUiTheme {
        SmallPrimaryButton(
            text = "Small",
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun SmallLoadingPreview() {
    GLUiTheme {
        SmallPrimaryButton(
            text = "Loading",
            onClick = {},
            loading = true,
        )
    }
}

@Preview
@Composable
private fun SmallIconPreview() {
    GLUiTheme {
        SmallPrimaryButton(
            text = "Alerts",
            icon = Icons.NotificationOutline,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun SmallIconOnlyPreview() {
    GLUiTheme {
        IconSecondaryButton(
            icon = Icons.More,
            accessibilityLabel = "More options",
            onClick = {},
        )
    }
}
// endregion
