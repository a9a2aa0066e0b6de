package me.greenlight.ui.element

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Full variants pair this height with fillMaxWidth, while Small variants pair 32.dp with no width
 * set here.
 */
private val FullButtonHeight = 48.dp
private val SmallButtonHeight = 32.dp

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
    // The caller's modifier comes first, so it wraps these size modifiers. A height or width set
    // there constrains, and so overrides, the 48.dp height and full width added after it.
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
    // Only the height is fixed here. Width is left to the caller's modifier and OutlinedBase.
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
    // The caller's modifier comes first, as in the other variants, so any height it sets wins over
    // SmallButtonHeight.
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
