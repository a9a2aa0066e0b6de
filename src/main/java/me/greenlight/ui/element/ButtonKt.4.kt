package me.greenlight.ui.element

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val SmallButtonHeight = 32.dp

/**
 * The 32dp height is chained after the caller's modifier, so size modifiers the caller passes sit
 * outside it.
 */
@Composable
fun Element.Button.TextNegative.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) =
    TextNegativeBase(
        text = text,
        modifier = modifier.height(SmallButtonHeight),
        onClick = onClick,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding
    )

private val FullButtonHeight = 48.dp

/**
 * Height is fixed at 48dp, and fillMaxWidth comes after the caller's modifier, so the button
 * stretches to whatever width that modifier leaves.
 */
@Composable
fun Element.Button.TextNegative.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) =
    TextNegativeBase(
        text = text,
        modifier = modifier.height(FullButtonHeight).fillMaxWidth(),
        onClick = onClick,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding
    )

/**
 * Destructive small buttons render exactly as negative small ones, including the 32dp height, so
 * any change to TextNegative.Small changes both.
 */
@Composable
fun Element.Button.TextDestructive.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) =
    Element.Button.TextNegative.Small(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding
    )
