package me.greenlight.ui.element

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared by both Full overloads so the full-width variants always have the same height.
 */
private val FullButtonHeight = 48.dp

// Full-width text button with the icon always placed before the label.
@Composable
fun Element.Button.Text.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = Element.Button.Text.Full(
    text,
    onClick,
    modifier
        .height(FullButtonHeight)
        .fillMaxWidth(),
    accessibilityLabel,
    icon,
    iconPlacement = IconPlacement.Leading,
    enabled = enabled,
    loading = loading,
    contentPadding = contentPadding,
)

/**
 * The width wraps the content because there is no fillMaxWidth. SmallButtonHeight is chained after
 * the caller's modifier, so a height the caller sets comes first and takes precedence.
 */
@Composable
fun Element.Button.Text.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    iconPlacement: IconPlacement = IconPlacement.Leading,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = TextBase(
    text,
    onClick,
    contentPadding,
    iconPlacement,
    modifier.height(SmallButtonHeight),
    accessibilityLabel,
    icon,
    enabled,
    loading,
)

/**
 * TextBase takes contentPadding and iconPlacement before the modifier. These arguments are
 * positional, so reordering them here would pass the wrong values.
 */
@Composable
fun Element.Button.Text.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    iconPlacement: IconPlacement = IconPlacement.Leading,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = TextBase(
    text,
    onClick,
    contentPadding,
    iconPlacement,
    modifier
        .height(FullButtonHeight)
        .fillMaxWidth(),
    accessibilityLabel,
    icon,
    enabled,
    loading,
)
