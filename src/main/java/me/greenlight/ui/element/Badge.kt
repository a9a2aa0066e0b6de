/*
 * Defines the badge composables on Element.Badge in five kinds (accent, negative, neutral,
 * positive, warning), in icon and avatar flavours. Short overloads fix textAlign to
 * TextAlign.Start and forward to full overloads. The full overloads pick a surface colour from
 * GLUiTheme.colors and pass text, colour, click, enabled state and an optional start slot to
 * BaseBadge. The byName pair maps a string to one of the kinds. HIDDEN-deprecated overloads keep
 * older signatures in the binary and forward to the visible ones, and previews cover light and
 * dark themes.
 */
package me.greenlight.ui.element

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.R
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * Icon flavour without a textAlign parameter. It pins the alignment to TextAlign.Start and
 * forwards the rest to the Accent overload that takes textAlign, the same one byName calls
 * positionally.
 */
@Composable
fun Element.Badge.Accent(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = Element.Badge.Accent(
    text = text,
    modifier = modifier,
    textAlign = TextAlign.Start,
    onClick = onClick,
    enabled = enabled,
    icon = icon,
)

/**
 * Same shape as the Accent wrapper above: the alignment is fixed to the start, and text, click,
 * enabled state and icon pass through unchanged.
 */
@Composable
fun Element.Badge.Negative(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = Element.Badge.Negative(
    text = text,
    modifier = modifier,
    textAlign = TextAlign.Start,
    onClick = onClick,
    enabled = enabled,
    icon = icon,
)

/**
 * Resolves to the Neutral icon overload further down, which fills the start slot only when icon is
 * non-null.
 */
@Composable
fun Element.Badge.Neutral(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = Element.Badge.Neutral(
    text = text,
    modifier = modifier,
    textAlign = TextAlign.Start,
    onClick = onClick,
    enabled = enabled,
    icon = icon,
)

/**
 * Forwards to the Positive icon overload below, so a null icon leaves a text-only badge.
 */
@Composable
fun Element.Badge.Positive(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = Element.Badge.Positive(
    text = text,
    modifier = modifier,
    textAlign = TextAlign.Start,
    onClick = onClick,
    enabled = enabled,
    icon = icon,
)

/**
 * Stacks four kinds in one Column with the same label and no icon, so they can be compared side by
 * side.
 */
@Composable
@Preview(showBackground = true)
private fun BadgePreview() {
    GLUiTheme {
        Column {
            Element.Badge.Accent(
                text = "Badge",
            )
            Element.Badge.Negative(
                text = "Badge",
            )
            Element.Badge.Neutral(
                text = "Badge",
            )
            Element.Badge.Positive(
                text = "Badge",
            )
        }
    }
}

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
    // A HIDDEN declaration can't be resolved from source, so this call picks a visible overload
    // rather than recursing. textAlign isn't passed, so the callee's default applies.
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
    // The name is passed through unchanged, so the same string match and neutral fallback apply.
    // textAlign is omitted and takes the visible overload's default of TextAlign.Start.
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
 * Renders one badge per item from BadgePreviewDataProvider and routes through byName, so each
 * item's name picks the kind.
 */
@Preview
@Composable
fun BadgePreview(@PreviewParameter(BadgePreviewDataProvider::class) data: BadgePreviewData) = GLUiTheme {
    // Base items use the icon flavour of byName. Avatar items use the avatar flavour with first
    // and last name but no URL, so avatarUrl stays null. Any other data type renders nothing.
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
    // The named avatarUrl, firstName and lastName arguments steer resolution to the avatar
    // overload that takes textAlign, whose default then applies.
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

// Each variant forwards to the full badge of the same kind, leaving its extra parameter at its default.

@Composable
fun Element.Badge.Neutral(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true, avatarUrl: String? = null, firstName: String? = null, lastName: String? = null) {
    // The named textAlign selects the full avatar overload below. All three avatar values pass
    // through untouched, so its null check still decides whether the avatar appears.
    Element.Badge.Neutral(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Start,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName
    )
}

@Composable
fun Element.Badge.Negative(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true, avatarUrl: String? = null, firstName: String? = null, lastName: String? = null) {
    // Lands on the avatar Negative overload further down, with the alignment fixed to the start.
    Element.Badge.Negative(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Start,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName
    )
}

@Composable
fun Element.Badge.Positive(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true, avatarUrl: String? = null, firstName: String? = null, lastName: String? = null) {
    // Forwards to the Positive avatar overload. For example, firstName = "A" alone is enough for
    // that overload to show an avatar.
    Element.Badge.Positive(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Start,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName
    )
}

@Composable
fun Element.Badge.Warning(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true, avatarUrl: String? = null, firstName: String? = null, lastName: String? = null) {
    // Same forwarding for the warning kind, with the start alignment pinned here instead of being
    // left to the callee's default.
    Element.Badge.Warning(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Start,
        onClick = onClick,
        enabled = enabled,
        avatarUrl = avatarUrl,
        firstName = firstName,
        lastName = lastName
    )
}

//region Preview
@Preview
@Composable
private fun BadgePreviewDark() {
    // Renders the negative kind under the palette from greenlightDarkColors().
    GLUiTheme(colors = greenlightDarkColors()) {
        Element.Badge.Negative(
            text = "Badge",
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BadgeIconPreview() {
    GLUiTheme {
        // Warning badge with the Clock icon in its start slot and a short duration label.
        Element.Badge.Warning(
            text = "20min",
            icon = Icon.Clock,
        )
    }
}

/**
 * The disabled state, previewed on the neutral badge.
 */
@Preview(showBackground = true)
@Composable
private fun BadgeDisabledIconPreview() {
    GLUiTheme {
        Element.Badge.Neutral(
            text = "Disabled",
            enabled = false,
            icon = Icon.Clock,
        )
    }
}

@Preview
@Composable
private fun BadgeIconPreviewDark() {
    GLUiTheme(colors = greenlightDarkColors()) {
        // Dark-palette counterpart of the icon preview, shown on the positive kind.
        Element.Badge.Positive(
            text = "20min",
            icon = Icon.Clock,
        )
    }
}

/**
 * The avatar overload, with an empty avatar URL.
 */
@Preview(showBackground = true)
@Composable
private fun BadgeAvatarPreview() {
    GLUiTheme {
        // A non-null avatarUrl alone, with no names, is enough to make the avatar overload fill
        // the start slot.
        Element.Badge.Positive(
            text = "mKz",
            avatarUrl = "",
        )
    }
}

@Preview
@Composable
private fun BadgeAvatarPreviewDark() {
    GLUiTheme(colors = greenlightDarkColors()) {
        // Same avatar case under the dark palette.
        Element.Badge.Positive(
            text = "mKz",
            avatarUrl = "",
        )
    }
}

//endregion

// Negative badge; shows an extra-small avatar when any avatar data is given.
@Composable
fun Element.Badge.Negative(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // negativeSurface from the current theme becomes the background, and the avatar, if any, goes
    // into BaseBadge's startContent slot.
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.negativeSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = if (avatarUrl == null && firstName == null && lastName == null) {
            // All three avatar values null gives a text-only badge. By contrast, firstName = "A"
            // alone still builds the avatar slot, with a null url.
            null
        } else ({
            // The lambda is wrapped in parentheses because a bare brace after else would be read
            // as a block, not a function value. The avatar is composed only when BaseBadge invokes
            // it.
            Element.Avatar.Xs(
                url = avatarUrl,
                firstName = firstName,
                lastName = lastName,
            )
        }),
    )
}

// Neutral badge; shows the given icon in extra-small size.
@Composable
fun Element.Badge.Neutral(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) {
    // The neutral kind uses secondarySurface, the same colour as its avatar overload.
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.secondarySurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = icon?.let {
            {
                // icon?.let yields this inner lambda, or null when icon is null. The lambda
                // captures the icon and calls Xs on it only when BaseBadge composes the slot.
                it.Xs()
            }
        },
    )
}

@Composable
fun Element.Badge.Neutral(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    // Avatar
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // This test is the inverse of the Negative one (any value non-null rather than all null), so
    // both select the same cases.
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.secondarySurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = if (avatarUrl != null || firstName != null || lastName != null) {
            {
                // The outer braces are the if branch; these inner braces are the lambda that the
                // branch yields as startContent.
                Element.Avatar.Xs(
                    url = avatarUrl,
                    firstName = firstName,
                    lastName = lastName,
                )
            }
        } else {
            null
        }
    )
}

@Composable
fun Element.Badge.Positive(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    // Icon
    icon: Icon? = null,
) {
    // The positive kind uses positiveSurface. The null test below gives the same result as the let
    // form in the Neutral icon overload.
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.positiveSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = if (icon != null) {
            {
                // icon is smart-cast to non-null here. Parameters can't be reassigned, so the
                // captured value is still non-null when the lambda runs.
                icon.Xs()
            }
        } else {
            null
        }
    )
}

@Composable
fun Element.Badge.Positive(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    // Avatar
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // Same avatar rule as the other avatar overloads, on the positive surface colour.
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.positiveSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = if (avatarUrl != null || firstName != null || lastName != null) {
            {
                Element.Avatar.Xs(
                    url = avatarUrl,
                    firstName = firstName,
                    lastName = lastName,
                )
            }
        } else {
            null
        }
    )
}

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
 * Avatar counterpart of the name factory above, with the avatar values passed positionally to the
 * full overload of each kind. The match is exact and case-sensitive, so "Accent" or " accent"
 * falls back to the neutral badge.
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
