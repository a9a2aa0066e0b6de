package me.greenlight.ui.element

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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
 * Height for Primary.Full, which also fills the width. It is chained after the caller's modifier,
 * so in Compose a height the caller already set comes first and takes precedence over this one.
 */
private val FullButtonHeight = 48.dp
/**
 * Shared by Primary.Small and Secondary.Small, so changing it resizes both variants together.
 * Neither small variant sets a width, so the content decides it.
 */
private val SmallButtonHeight = 40.dp
private val IconButtonSize = 40.dp
