package me.greenlight.ui.element

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared by every Full variant, so full-width buttons of each style are the same 48dp tall.
 */
private val FullButtonHeight = 48.dp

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
	// The caller's modifier comes first, so a height or width it already sets wins over the fixed
	// height and full width added here.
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
	// Small fixes only the height; width follows the content unless the caller's modifier sets it.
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
	// Sized like Secondary.Full; only the negative base differs.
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
