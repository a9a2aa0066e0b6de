package me.greenlight.ui.element

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.token.GLUiTheme

// Delegates to the overload that also takes the value-class parameter, leaving it at its default.
@Deprecated("Binary compatibility overload", level = DeprecationLevel.HIDDEN)
@Composable
fun Element.Badge.Warning(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) {
    // Because HIDDEN removes this function from source resolution, this call binds to the newer
    // overload instead of recursing. The function remains only for callers compiled against the
    // old signature.
    Element.Badge.Warning(
        text,
        modifier,
        onClick = onClick,
        enabled = enabled,
        icon = icon,
    )
}

// Delegates to the overload that also takes the value-class parameter, leaving it at its default.
@Deprecated("Binary compatibility overload", level = DeprecationLevel.HIDDEN)
@SuppressLint("ComposableNaming")
@Composable
fun Element.Badge.byName(
    name: String,
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) {
    // As above, HIDDEN keeps this call from resolving back to itself.
    Element.Badge.byName(
        name,
        text,
        modifier,
        onClick = onClick,
        enabled = enabled,
        icon = icon,
    )
}

/**
 * Renders one preview for each value the provider supplies.
 */
@Preview
@Composable
fun BadgePreview(@PreviewParameter(BadgePreviewDataProvider::class) data: BadgePreviewData) = GLUiTheme {
    // Subtypes other than Base and Avatar hit the empty else branch, so they render a blank
    // preview.
    when (data) {
        is BadgePreviewData.Base -> Element.Badge.byName(
            name = data.name,
            text = data.text,
            enabled = data.enabled,
            icon = data.icon
        )

        is BadgePreviewData.Avatar -> Element.Badge.byName(
            name = data.name,
            text = data.text,
            enabled = data.enabled,
            firstName = data.firstName,
            lastName = data.lastName,
        )

        else -> {}
    }
}

// Delegates to the overload that also takes the value-class parameter, leaving it at its default.
@Deprecated("Binary compatibility overload", level = DeprecationLevel.HIDDEN)
@Composable
fun Element.Badge.Accent(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // HIDDEN keeps this call from recursing into itself.
    Element.Badge.Accent(
        text,
        modifier,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName,
    )
}
