package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Each variant forwards to the full badge of the same kind, leaving its extra parameter at its default.

@Composable
fun Element.Badge.Neutral(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true, avatarUrl: String? = null, firstName: String? = null, lastName: String? = null) {
    // Every argument is passed by name, so reordering the callee's parameters cannot silently swap
    // avatarUrl, firstName and lastName, which share the type String?.
    Element.Badge.Neutral(
        text = text,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName
    )
}

/**
 * The four kinds share the same parameter list and defaults, so a caller can switch kind by
 * changing only the function name.
 */
@Composable
fun Element.Badge.Negative(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true, avatarUrl: String? = null, firstName: String? = null, lastName: String? = null) {
    Element.Badge.Negative(
        text = text,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName
    )
}

@Composable
fun Element.Badge.Positive(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true, avatarUrl: String? = null, firstName: String? = null, lastName: String? = null) {
    Element.Badge.Positive(
        text = text,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName
    )
}

@Composable
fun Element.Badge.Warning(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true, avatarUrl: String? = null, firstName: String? = null, lastName: String? = null) {
    Element.Badge.Warning(
        text = text,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName
    )
}
