package me.greenlight.ui.element

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

// region extension ── factory by name ────────────────────────────────────────────────────────────────

/**
 * Picks the badge style by [name]: "accent", "positive", "negative", "warning" or "neutral".
 * Unknown names fall back to the neutral badge.
 */
@SuppressLint("ComposableNaming")
@Composable
fun Element.Badge.byName(
    name: String,
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = when (name) {
    "accent"   -> Element.Badge.Accent(text, modifier, textAlign, onClick, enabled, icon)
    "positive" -> Element.Badge.Positive(text, modifier, textAlign, onClick, enabled, icon)
    "negative" -> Element.Badge.Negative(text, modifier, textAlign, onClick, enabled, icon)
    "warning"  -> Element.Badge.Warning(text, modifier, textAlign, onClick, enabled, icon)
    "neutral"  -> Element.Badge.Neutral(text, modifier, textAlign, onClick, enabled, icon)
    else           -> Element.Badge.Neutral(text, modifier, textAlign, onClick, enabled, icon)
}

/**
 * Same name-to-style mapping as the icon overload above, but it forwards avatarUrl, firstName and
 * lastName instead of an icon. Matching is exact and case-sensitive, so "Accent", " accent" or an
 * empty name all render the neutral badge. A new style needs a branch in both overloads, or this
 * one will quietly fall back to neutral for it.
 */
@SuppressLint("ComposableNaming")
@Composable
fun Element.Badge.byName(
    name: String,
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) = when (name) {
    "accent"   -> Element.Badge.Accent(text, modifier, textAlign, onClick, enabled, avatarUrl, firstName, lastName)
    "positive" -> Element.Badge.Positive(text, modifier, textAlign, onClick, enabled, avatarUrl, firstName, lastName)
    "negative" -> Element.Badge.Negative(text, modifier, textAlign, onClick, enabled, avatarUrl, firstName, lastName)
    "warning"  -> Element.Badge.Warning(text, modifier, textAlign, onClick, enabled, avatarUrl, firstName, lastName)
    "neutral"  -> Element.Badge.Neutral(text, modifier, textAlign, onClick, enabled, avatarUrl, firstName, lastName)
    else           -> Element.Badge.Neutral(text, modifier, textAlign, onClick, enabled, avatarUrl, firstName, lastName)
}

// endregion
