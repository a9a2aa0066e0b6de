/*
 * Compose buttons for the design system, offered both as extensions on the Element.Button
 * namespaces (Primary, Secondary, SecondaryNegative, Tertiary, Outlined, TertiaryNegative,
 * IconSmall) and as top-level functions such as SecondaryButton and SmallPrimaryButton. A public
 * variant sets only the size, 48dp tall and full width or 40dp tall, and then hands off to a
 * private base. The base picks theme colours, shape and stroke, and treats loading as disabled
 * through enabled && !loading. Each base then calls a lower-level BaseButton overload that takes
 * Material ButtonColors. That button's content is either the rotating LoadingIcon or
 * ButtonContent, which lays out an optional small icon beside one line of text.
 */
package me.greenlight.ui.element

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

/** Button looked up by name, with its optional icon placed leading. */
@Composable
fun Element.Button.ByName(
    name: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon? = null,
    ctaAccessibilityLabel: String? = null,
    enabled: Boolean = true,
    loading: Boolean = false
) = ByName(name, title, onClick, modifier, icon, IconPlacement.Leading, ctaAccessibilityLabel, enabled, loading)

/** Primary / Full — 48dp high, full width. */
@Composable
fun Element.Button.Primary.Full(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false
) = PrimaryBase(
    text = text,
    onClick = onClick,
    modifier = modifier.height(FullButtonHeight).fillMaxWidth(),
    accessibilityLabel = accessibilityLabel,
    icon = icon,
    enabled = enabled,
    loading = loading
)

/** Primary / Small — 40dp high. */
@Composable
fun Element.Button.Primary.Small(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false
) = PrimaryBase(
    text = text,
    onClick = onClick,
    modifier = modifier.height(SmallButtonHeight),
    accessibilityLabel = accessibilityLabel,
    icon = icon,
    enabled = enabled,
    loading = loading
)

/** Secondary / Small — 40dp high. */
@Composable
fun Element.Button.Secondary.Small(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false
) = SecondaryBase(
    text = text,
    onClick = onClick,
    modifier = modifier.height(SmallButtonHeight),
    accessibilityLabel = accessibilityLabel,
    icon = icon,
    enabled = enabled,
    loading = loading
)

/**
 * Height of every Full variant, and also the side of the square icon-only buttons in
 * BaseLargeIconButton, so changing it resizes both.
 */
val FullButtonHeight = 48.dp
/**
 * Height shared by every Small variant and by BaseSmallButton.
 */
private val SmallButtonHeight = 40.dp
/**
 * Diameter of the circular IconSmall button; it is a separate value, so changing the small text
 * height leaves the circle alone.
 */
private val IconButtonSize = 40.dp

// region Secondary
@Composable
fun Element.Button.Secondary.Full(
	text: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	accessibilityLabel: String? = null,
	icon: Icon? = null,
	enabled: Boolean = true,
	loading: Boolean = false,
) {
	// Height and fillMaxWidth are appended after the caller's modifier, so a size the caller set
	// earlier in the chain constrains first and wins over these.
	SecondaryBase(
		text = text,
		onClick = onClick,
		modifier = modifier
			.height(FullButtonHeight)
			.fillMaxWidth(),
		accessibilityLabel = accessibilityLabel,
		icon = icon,
		enabled = enabled,
		loading = loading,
	)
}

/**
 * Uses the secondary shape and border with the negative colour tokens; Small fixes only the height
 * and leaves width to the caller and the content.
 */
@Composable
fun Element.Button.SecondaryNegative.Small(
	text: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	accessibilityLabel: String? = null,
	icon: Icon? = null,
	enabled: Boolean = true,
	loading: Boolean = false,
) {
	SecondaryNegativeBase(
		text = text,
		onClick = onClick,
		modifier = modifier.height(SmallButtonHeight),
		accessibilityLabel = accessibilityLabel,
		icon = icon,
		enabled = enabled,
		loading = loading,
	)
}

/**
 * Same as SecondaryNegative.Small except for the 48dp height and fillMaxWidth.
 */
@Composable
fun Element.Button.SecondaryNegative.Full(
	text: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	accessibilityLabel: String? = null,
	icon: Icon? = null,
	enabled: Boolean = true,
	loading: Boolean = false,
) {
	SecondaryNegativeBase(
		text = text,
		onClick = onClick,
		modifier = modifier
			.height(FullButtonHeight)
			.fillMaxWidth(),
		accessibilityLabel = accessibilityLabel,
		icon = icon,
		enabled = enabled,
		loading = loading,
	)
}

// endregion

// region Tertiary
@Composable
fun Element.Button.Tertiary.Small(
	text: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	accessibilityLabel: String? = null,
	icon: Icon? = null,
	enabled: Boolean = true,
	loading: Boolean = false,
) {
	// Tertiary variants draw on a transparent background (see TertiaryBase), so only the content
	// and the tertiary stroke are visible.
	TertiaryBase(
		text = text,
		onClick = onClick,
		modifier = modifier.height(SmallButtonHeight),
		accessibilityLabel = accessibilityLabel,
		icon = icon,
		enabled = enabled,
		loading = loading,
	)
}

// endregion

/**
 * Design System Button component.
 *
 * Tertiary full-width button with text and optional icon.
 */
@Composable
fun Element.Button.Tertiary.Full(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Text is nullable here; while loading, TertiaryBase turns a null text with no label into an
    // empty spinner description.
    TertiaryBase(
        text = text,
        onClick = onClick,
        modifier = modifier
            .height(FullButtonHeight)
            .fillMaxWidth(),
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading
    )
}

/**
 * Design System Button component.
 *
 * Outlined small button with text and optional icon.
 */
@Composable
fun Element.Button.Outlined.Small(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // The Outlined and TertiaryNegative variants add only the height, and width for Full, and
    // forward every other argument unchanged to their base.
    OutlinedBase(
        text = text,
        onClick = onClick,
        modifier = modifier
            .height(SmallButtonHeight),
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading
    )
}

/**
 * Design System Button component.
 *
 * Outlined full-width button with text and optional icon.
 */
@Composable
fun Element.Button.Outlined.Full(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    OutlinedBase(
        text = text,
        onClick = onClick,
        modifier = modifier
            .height(FullButtonHeight)
            .fillMaxWidth(),
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading
    )
}

/**
 * Design System Button component.
 *
 * Tertiary negative small button with text and optional icon.
 */
@Composable
fun Element.Button.TertiaryNegative.Small(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    TertiaryNegativeBase(
        text = text,
        onClick = onClick,
        modifier = modifier
            .height(SmallButtonHeight),
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading
    )
}

/**
 * A Button with a single icon.
 * @param icon [Icon] to use within button
 * @param onClick callback that will be dispatched when the button is clicked
 * @param modifier A [Modifier] for the button
 * @param enabled A boolean for whether the button is enabled or disabled
 * @param loading A boolean for whether the button's icon shows a loading
 * animation or not. When this parameter is true, the button becomes disabled.
 * @param accessibilityLabel Optional label to read out for accessibility
 */
@Composable
fun Element.Button.IconSmall(
    icon: Icon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    accessibilityLabel: String? = null,
) {
    // Loading counts as disabled: enabled = true and loading = true give false, so the Surface
    // takes no clicks while the spinner runs.
    val isEnabled = enabled && !loading
    val defaultColor = GLUiTheme.colors.primary
    // Color.copy takes alpha as its first parameter, so this is primary with its alpha replaced by
    // the theme's disabled-button alpha.
    val disabledColor = defaultColor.copy(GLUiTheme.alpha.disabledButton)

    // Border and icon switch together between the same two colours, so the whole control fades as
    // one when disabled.
    val borderColor = if (isEnabled) {
        defaultColor
    } else {
        disabledColor
    }

    val iconColor = if (isEnabled) {
        defaultColor
    } else {
        disabledColor
    }

    // Fully qualified call to this package's Surface; the transparent fill leaves only the 1dp
    // circular border and the icon visible, clipped to IconButtonSize.
    me.greenlight.ui.element.Surface(
        color = Color.Transparent,
        modifier = modifier
            .size(IconButtonSize),
        enabled = isEnabled,
        shape = CircleShape,
        border = BorderStroke(1.dp, borderColor),
        contentColor = iconColor,
        onClick = onClick,
    ) {
        // Centres the spinner or icon inside the 40dp circle.
        Box(contentAlignment = Alignment.Center) {
            if (loading) {
                // The spinner gets a description only when a label was given; with a null label
                // the semantics block sets nothing.
                LoadingIcon(Modifier.semantics { accessibilityLabel?.let { contentDescription = it } })
            } else {
                // Drawn at the Sm icon size with the label as its description; a null label leaves
                // the icon undescribed.
                icon.Sm(
                    contentDescription = accessibilityLabel,
                )
            }
        }
    }
}

/**
 * A spinner built from Icon.Loading rotated by an infinite transition; the caller's modifier comes
 * first, so the semantics that callers attach stay on the rotated icon.
 */
@Composable
internal fun LoadingIcon(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "ButtonLoadingIconRotation")
    // The angle moves linearly from 0 to 360 over 2000 ms and restarts, which is 180° per second;
    // at 500 ms it is 90°. Because 360° looks the same as 0°, the restart shows no jump.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2_000, easing = LinearEasing),
        ),
        label = "ButtonLoadingIcon",
    )

    // Rotation is appended after the caller's modifier, so it turns the icon's drawing and leaves
    // its semantics untouched.
    Icon.Loading.Sm(
        modifier = modifier.rotate(rotation),
    )
}

/**
 * Body of Element.Button.Secondary Small and Full; the caller has already applied the height and
 * width.
 */
@Composable
private fun SecondaryBase(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val isEnabled = enabled && !loading
    val contentColor = GLUiTheme.colors.onSecondary
    val backgroundColor = GLUiTheme.colors.secondary
    // The colour behind the button, used below to flatten the faded disabled background into an
    // opaque colour.
    val surfaceColor = LocalSurfaceColor.current
    val disabledContentColor = contentColor.copy(alpha = GLUiTheme.alpha.disabledButton)
    // Example for the disabled background: with backgroundColor alpha 1 and a disabled alpha of
    // 0.5, the copy has alpha 0.5. compositeOver gives a resulting alpha of a + s × (1 − a), so
    // over an opaque surface the result is fully opaque, a half mix of the two colours.
    BaseButton(
        shape = GLUiTheme.shapes.button.secondary.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        elevation = null,
        border = GLUiTheme.shapes.button.secondary.borderStroke.alphaAwareButtonStroke(isEnabled),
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
        // While loading, the spinner replaces icon and text; its description falls back from the
        // label to the text, and to "" when the text is null.
        if (loading) {
            LoadingIcon(
                Modifier.semantics { contentDescription = accessibilityLabel ?: text.orEmpty() }
            )
        } else {
            ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
        }
    }
}

/**
 * Identical to SecondaryBase except for the onNegativeAsset and negativeSurface colours; changes
 * to one usually belong in both.
 */
@Composable
private fun SecondaryNegativeBase(
    text: String?,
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
        border = GLUiTheme.shapes.button.secondary.borderStroke.alphaAwareButtonStroke(isEnabled),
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
        // Same description fallback as SecondaryBase: label, then text, then "".
        if (loading) {
            LoadingIcon(
                Modifier.semantics { contentDescription = accessibilityLabel ?: text.orEmpty() }
            )
        } else {
            ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
        }
    }
}

/**
 * Shows the disabled small secondary: faded onSecondary content, faded background, and the stroke
 * from alphaAwareButtonStroke(false).
 */
@Preview
@Composable
private fun SmallDisabledPreview() {
    GLUiTheme {
        // This goes through BaseSmallButton, not SecondaryBase, so it previews the top-level path
        // and not Element.Button.Secondary.Small.
        SmallSecondaryButton(
            text = "Button",
            onClick = {},
            enabled = false
        )
    }
}

@Preview
@Composable
private fun SmallIconDisabledPreview() {
    GLUiTheme {
        // Adds a leading icon, so the preview also shows the spacing that ButtonContent puts
        // between icon and text.
        SmallSecondaryButton(
            text = "Button",
            icon = Icon.Settings,
            onClick = {},
            enabled = false
        )
    }
}

/**
 * Top-level secondary button with no height of its own, so the caller's modifier decides its size;
 * it uses the same colour tokens as SecondaryBase.
 */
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
    // Enabled and loading are passed raw; BaseButton merges them. The stroke is computed from the
    // same merged value, so the border fades in step with the content.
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
        stroke = GLUiTheme.shapes.button.secondary.borderStroke.alphaAwareButtonStroke(enabled && !loading),
    )
}

/**
 * Top-level tertiary button; with a transparent background, the disabled background of alpha 0 ×
 * disabledButton = 0 stays transparent too.
 */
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
    // Like SecondaryButton, this sets no height and relies on the caller's modifier for size.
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
        stroke = GLUiTheme.shapes.button.tertiary.borderStroke.alphaAwareButtonStroke(enabled && !loading),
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
    // BaseSmallButton adds the 40dp height; the primary colour fills the background and onPrimary
    // colours the content.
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
        stroke = GLUiTheme.shapes.button.primary.borderStroke.alphaAwareButtonStroke(enabled && !loading),
    )
}

/**
 * Icon-only primary button; accessibilityLabel is a non-null String because no visible text exists
 * to describe it.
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
    // BaseLargeIconButton makes it a 48dp square with the Md icon.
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
        stroke = GLUiTheme.shapes.button.primary.borderStroke.alphaAwareButtonStroke(enabled && !loading),
    )
}

/**
 * Small secondary counterpart of SmallPrimaryButton, and the function the disabled previews above
 * render.
 */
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
        stroke = GLUiTheme.shapes.button.secondary.borderStroke.alphaAwareButtonStroke(enabled && !loading),
    )
}

/**
 * Icon-only secondary button; like IconPrimaryButton, it requires a label.
 */
@Composable
fun IconSecondaryButton(
    icon: Icon,
    accessibilityLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Secondary tokens for shape, fill, content and stroke; the layout comes from
    // BaseLargeIconButton.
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
        stroke = GLUiTheme.shapes.button.secondary.borderStroke.alphaAwareButtonStroke(enabled && !loading),
    )
}

/**
 * Text button body of SecondaryButton and TertiaryButton: the variant's colours over [BaseButton].
 * Loading disables the button and shows the spinner in place of the icon and text.
 */
@Composable
private fun BaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String?,
    icon: Icon?,
    enabled: Boolean,
    loading: Boolean,
    shape: Shape,
    contentColor: Color,
    disabledColor: Color,
    backgroundColor: Color,
    stroke: BorderStroke?,
) {
    // Calls the lower-level BaseButton overload that takes Material ButtonColors. Enabled is
    // combined with loading here, so callers pass the raw flags and a loading button never fires
    // onClick.
    BaseButton(
        shape = shape,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        elevation = null,
        border = stroke,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = backgroundColor.copy(alpha = backgroundColor.alpha * GLUiTheme.alpha.disabledButton),
            disabledContentColor = disabledColor,
        ),
    ) {
        // Text is non-null in this path, so the spinner is always described by the label or,
        // failing that, the text.
        if (loading) {
            LoadingIcon(Modifier.semantics { contentDescription = accessibilityLabel ?: text })
        } else {
            // Leading placement: the icon comes before the text.
            ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
        }
    }
}

/** [BaseButton] at the small height, filled with buttonColor. */
@Composable
private fun BaseSmallButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String?,
    icon: Icon?,
    enabled: Boolean,
    loading: Boolean,
    shape: Shape,
    buttonColor: Color,
    contentColor: Color,
    disabledColor: Color,
    stroke: BorderStroke?,
) = BaseButton(
    text = text,
    onClick = onClick,
    modifier = modifier.height(SmallButtonHeight),
    accessibilityLabel = accessibilityLabel,
    icon = icon,
    enabled = enabled,
    loading = loading,
    shape = shape,
    contentColor = contentColor,
    disabledColor = disabledColor,
    backgroundColor = buttonColor,
    stroke = stroke,
)

/**
 * Icon-only button, square at the full button height, with the medium icon. The accessibility
 * label describes the icon, or the spinner while loading.
 */
@Composable
private fun BaseLargeIconButton(
    icon: Icon,
    accessibilityLabel: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    shape: Shape,
    buttonColor: Color,
    contentColor: Color,
    disabledColor: Color,
    stroke: BorderStroke?,
) {
    // size(FullButtonHeight) makes a 48dp square. Zero contentPadding replaces Material's default
    // button padding, so the Md icon is centred without being squeezed.
    BaseButton(
        shape = shape,
        onClick = onClick,
        modifier = modifier.size(FullButtonHeight),
        enabled = enabled && !loading,
        elevation = null,
        border = stroke,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor,
            contentColor = contentColor,
            disabledBackgroundColor = buttonColor.copy(alpha = buttonColor.alpha * GLUiTheme.alpha.disabledButton),
            disabledContentColor = disabledColor,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        if (loading) {
            // The label is required here, so the spinner is always described.
            LoadingIcon(Modifier.semantics { contentDescription = accessibilityLabel })
        } else {
            // Uses the Md icon size, larger than the Sm used by the text buttons and IconSmall.
            icon.Md(contentDescription = accessibilityLabel)
        }
    }
}

/**
 * Body of the Tertiary variants; it gets the tertiary shape, the onTertiary content colour and a
 * transparent fill.
 */
@Composable
private fun TertiaryBase(
    text: String?,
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
    // The stroke follows isEnabled, so the border fades while disabled or loading.
    val stroke = GLUiTheme.shapes.button.tertiary.borderStroke.alphaAwareButtonStroke(isEnabled)
    // The disabled background is the same transparent colour, so the disabled state shows only
    // through the faded content and the stroke.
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
        border = stroke,
        colors = colors,
    ) {
        if (loading) {
            // The semantics lambda is remembered with label and text as keys, so a new lambda is
            // built only when one of them changes. It yields label, then text, then "" for a null
            // text.
            val loadingSemantics: SemanticsPropertyReceiver.() -> Unit = remember(accessibilityLabel, text) {
                {
                    contentDescription = accessibilityLabel ?: text.orEmpty()
                }
            }
            // Passes the remembered lambda to Modifier.semantics as its properties block.
            LoadingIcon(Modifier.semantics(properties = loadingSemantics))
        } else {
            ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
        }
    }
}

/**
 * Lays out an optional Sm icon and a single-line Body1 text in the order set by iconPlacement; the
 * text and Secondary bases always pass Leading.
 */
@Composable
private fun ButtonContent(
    text: String?,
    accessibilityLabel: String?,
    icon: Icon?,
    iconPlacement: IconPlacement,
) {
    // The icon description falls back from the label to the text, and only when an icon exists.
    // Example: label null, text "Save" and an icon give "Save"; with no icon the value is null and
    // unused.
    val iconDescription = accessibilityLabel ?: text?.takeIf { icon != null }
    when (iconPlacement) {
        IconPlacement.Leading -> {
            icon?.let { it.Sm(contentDescription = iconDescription) }
            // A null or "" text shows nothing but the icon; with neither icon nor text the content
            // is empty.
            if (!text.isNullOrEmpty()) {
                // The spacer is added only after an icon, so text-only content starts with no
                // gap.
                if (icon != null) Spacer(Modifier.width(GLUiTheme.spacing.sm))
                // The text is limited to one line.
                Element.Text.Body1(text, maxLines = 1)
            }
        }
        // Trailing puts the text first and the icon after it.
        IconPlacement.Trailing -> {
            if (!text.isNullOrEmpty()) {
                Element.Text.Body1(text, maxLines = 1)
                Spacer(Modifier.width(GLUiTheme.spacing.sm))
            }
            icon?.let { it.Sm(contentDescription = iconDescription) }
        }
    }
}

// region Previews
@Preview
@Composable
private fun SmallPreview() {
    GLUiTheme {
        // Baseline small primary preview, inside GLUiTheme because the buttons read their colours,
        // shapes and alpha from it.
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
        // Loading = true shows the spinner in place of the text, with "Loading" as its
        // description, and disables the button.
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
        // Icon and text together show the Sm icon, the sm spacer, and then the text.
        SmallPrimaryButton(
            text = "Alerts",
            icon = Icon.Bell,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun SmallIconOnlyPreview() {
    GLUiTheme {
        // Icon-only preview, despite its Small name: IconSecondaryButton renders the 48dp square
        // with the Md icon and "More options" as the description.
        IconSecondaryButton(
            icon = Icon.More,
            accessibilityLabel = "More options",
            onClick = {},
        )
    }
}

// endregion
