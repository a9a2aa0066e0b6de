package me.greenlight.ui.element

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

/**
 * UI component for representing different badges.
 *
 * Badges are similar to labels - they provide context and are used to show simple status information.
 * They are primary used to visually represent different states of specific resource:
 *
 *
 * ```
 * on a user's avatar, shape: square
 *               ┌──┐
 *               │ Online
 *               ├──┘
 *               └──────────────────┐
 *  Square badge │ John Smith                    Rounded badge ┌──────┐
 *               └───────────────────┐                         │ Hold
 *                         ┌─────────┘             Pill badge ┌┴──────┘
 *             as tooltip  │ 12 participants                   │ Accent
 *                         └──────────────────────────────────┐└───────┘
 *                                              In label line │ Pending
 * ```
 */

/**
 * Status indicating badge that represents a specific (name based) status.
 *
 * @param name Status name e.g. `unknown`.
 * @param text Status text e.g. `User X is not responding`.
 * @param avatarUrl Optional avatar URL that if provided is rendered as a regular avatar image next to the text.
 * @param firstName Optional first name text that if provided is rendered within an badge next to the text.
 * @param lastName Optional last name text that if provided is rendered within an badge next to the text.
 */
@SuppressLint("ComposableNaming")
@Composable
public fun Element.Badge.byName(
    name: String,
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) = Element.Badge.byName(
    status = name,
    text = text,
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    avatarUrl = avatarUrl,
    firstName = firstName,
    lastName = lastName,
)

/**
 * Accent badge.
 *
 * A badge of the main accent type.
 *
 * @param enabled `true` if the badge is in its normal enabled state,
 * `false` if it is disabled and won't react interactions.
 */
@Composable
public fun Element.Badge.Accent(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) {
    // A null icon maps to null iconContent, so no icon slot is added. A given icon is always drawn
    // at the Xs size, matching the avatar overload.
    BaseBadge(
        text = text,
        color = GLUiTheme.colors.accentSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        iconContent = icon?.let {
            { it.Xs() }
        },
    )
}

/**
 * Accent badge with an embedded avatar.
 *
 * A badge of the main accent type with an embedded [Element.Avatar] that is rendered next to the text inside the badge.
 *
 * Supports both providing direct avatar URL or building the avatar from names.
 *
 * @param avatarUrl Optional avatar URL that if provided is rendered as a regular avatar image next to the text.
 * @param firstName Optional first name text that if provided is rendered within an badge next to the text.
 * @param lastName Optional last name text that if provided is rendered within an badge next to the text.
 * @param enabled `true` if the badge is in its normal enabled state,
 * `false` if it is disabled and won't react interactions.
 */
@Composable
public fun Element.Badge.Accent(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // The avatar slot exists only when at least one of avatarUrl, firstName or lastName is
    // non-null. With all three null, iconContent is null and the badge shows text alone, the same
    // as the icon overload with no icon. Any single value is enough, so names alone still produce
    // an avatar.
    BaseBadge(
        text = text,
        color = GLUiTheme.colors.accentSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        iconContent = if (avatarUrl != null || firstName != null || lastName != null) {
            { Element.Avatar.Xs(avatarUrl = avatarUrl, firstName = firstName, lastName = lastName) }
        } else null,
    )
}

/**
 * Previews the avatar overload without an avatar URL.
 */
@Preview(showBackground = true)
@Composable
private fun BadgeAvatarNoDataPreview() {
    // The badge reads its surface colour from GLUiTheme.colors, so the preview runs inside the
    // theme.
    GLUiTheme {
        Box {
            // The URL is null but both names are set, so the avatar is built from the names rather
            // than an image.
            Element.Badge.Accent(
                text = "Test",
                modifier = Modifier
                    .border(1.dp, Color.Black),
                avatarUrl = null,
                firstName = "Jane",
                lastName = "Doe",
            )
        }
    }
}
