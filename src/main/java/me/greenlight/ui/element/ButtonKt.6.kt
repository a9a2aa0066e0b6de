package me.greenlight.ui.element

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

/**
 * Both width and height of the icon button.
 */
private val IconButtonSize = 40.dp

@Preview
@Composable
private fun FullPreview() {
    GLUiTheme {
        Button(
            text = String.mockString(),
            icon = Icon.BACK,
            onClick = {},
            size = Size.MEDIUM,
            style = Style.FILLED,
            contentAlignment = Alignment.CenterHorizontally,
            enabled = false,
            loading = false,
            modifier = Modifier,
        )
    }
}

@Preview
@Composable
private fun FullLoadingPreview() {
    // Shows an enabled button in its loading state.
    GLUiTheme {
        Button(
            text = String.mockString(),
            icon = Icon.BACK,
            onClick = {},
            size = Size.MEDIUM,
            style = Style.FILLED,
            contentAlignment = Alignment.CenterHorizontally,
            enabled = true,
            loading = true,
            modifier = Modifier,
        )
    }
}

@Deprecated("This function is deprecated, use Element.Button")
@Composable
fun Button(
    text: String,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Size = Size.MEDIUM,
    style: Style = Style.FILLED,
    contentAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // A null drawable resource becomes a null icon, so the button renders text only.
    Button(
        text = LocalizedTextNative(text),
        icon = icon?.let { Icon.Drawable(it) },
        onClick = onClick,
        modifier = modifier,
        size = size,
        style = style,
        contentAlignment = contentAlignment,
        enabled = enabled,
        loading = loading,
    )
}

@Deprecated("This function is deprecated, use Element.Button")
@PublishedApi
@Composable
internal fun Button(
    text: LocalizedTextAbstraction,
    icon: IconAbstraction?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Size = Size.MEDIUM,
    style: Style = Style.FILLED,
    contentAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    enabled: Boolean = true,
    loading: Boolean = false,
    accessibilityLabel: String? = null
) {
    Element.Button.Text(
        text = text,
        icon = icon,
        onClick = onClick,
        modifier = modifier,
        size = size,
        style = style,
        contentAlignment = contentAlignment,
        enabled = enabled,
        loading = loading,
        accessibilityLabel = accessibilityLabel
    )
}

@Deprecated("This function is deprecated, use Element.Button")
@Composable
fun Button(
    text: String,
    @DrawableRes icon: Int?,
    onClick: () -> Unit
) {
    Button(
        text = text,
        icon = icon?.drawable(),
        onClick = onClick,
    )
}

@Deprecated("This function is deprecated, use Element.Button")
@Composable
fun Button(
    text: LocalizedText,
    icon: Drawable?,
    onClick: () -> Unit
) {
    // The native form of the text is unwrapped before delegating.
    Button(
        text = text.native,
        icon = icon?.let { Icon.Drawable(it) },
        onClick = onClick,
    )
}

@Composable
fun Element.Button.Icon(
    icon: Icon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    accessibilityLabel: String? = null,
) {
    // Loading counts as inactive, so a loading button ignores clicks and uses the dimmed colors
    // even when enabled is true.
    val isActive = enabled && !loading

    val theme = GLUiTheme
    val colors = theme.colors
    val alpha = theme.alpha
    val primaryColor = colors.primary
    // The disabled look keeps the primary hue and lowers only its alpha to the theme's
    // disabledButton value.
    val disabledColor = primaryColor.copy(alpha = alpha.disabledButton)
    val backgroundColor = colors.primarySurface

    val finalContentColor = if (isActive) primaryColor else disabledColor

    val finalBorderColor = if (isActive) primaryColor else disabledColor

    // The background stays primarySurface in every state; only content and border change when
    // inactive.
    val finalBackgroundColor = backgroundColor

    val roundedCornerShape = CircleShape

    val padding = 8.dp

    Surface(
        color = finalBackgroundColor,
        shape = roundedCornerShape,
        borderColor = finalBorderColor,
        contentColor = finalContentColor,
        elevation = padding,
        onClick = onClick,
        enabled = isActive,
        modifier = modifier.size(IconButtonSize),
        content = {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center,
                propagateMinConstraints = false,
            ) {
                if (loading) {
                    LoadingIcon(
                        modifier = Modifier.semantics {
                            // The description is set only when a label is given, so a loading
                            // indicator without a label gets no description of its own.
                            accessibilityLabel?.let { contentDescription = it }
                        }
                    )
                } else {
                    // The accessibility label becomes the icon's content description; null leaves
                    // the icon without one.
                    icon.Sm(
                        contentDescription = accessibilityLabel,
                    )
                }
            }
        }
    )
}

@Preview
@Composable
private fun IconButtonPreview() {
    GLUiTheme {
        Element.Button.Icon(Icon.BACK, onClick = {})
    }
}

@Preview
@Composable
private fun IconButtonSmallPreview() {
    GLUiTheme {
        Element.Button.Icon(Icon.BACK, onClick = {})
    }
}
