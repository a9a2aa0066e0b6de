package me.greenlight.ui.element

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val FullButtonHeight = 48.dp

private val SmallButtonHeight = 24.dp

@Composable
fun Element.Button.TertiaryNegative.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // The caller's modifier comes before the fixed height and full width. In Compose the earlier
    // size constraint wins, so a caller-supplied height overrides the 48dp.
    TertiaryNegativeBase(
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

@Composable
fun Element.Button.Destructive.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Destructive buttons reuse the TertiaryNegative look, so changing that style changes both.
    Element.Button.TertiaryNegative.Small(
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
fun Element.Button.Destructive.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    Element.Button.TertiaryNegative.Full(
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
fun Element.Button.Text.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // Passing iconPlacement selects the other Small overload. Dropping it would make this function
    // call itself forever. The leading icon and the 24dp height are fixed here.
    Element.Button.Text.Small(
        text = text,
        onClick = onClick,
        modifier = modifier.height(SmallButtonHeight),
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        iconPlacement = IconPlacement.Leading,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding
    )
}
