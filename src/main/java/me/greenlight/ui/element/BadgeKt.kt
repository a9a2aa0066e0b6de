package me.greenlight.ui.element

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.assetColorFor
import me.greenlight.ui.token.greenlightDarkColors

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
    name = name,
    text = text,
    modifier = modifier,
    textAlign = TextAlign.Start,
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
        backgroundColor = GLUiTheme.colors.accentSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = icon?.let {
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
        backgroundColor = GLUiTheme.colors.accentSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = if (avatarUrl != null || firstName != null || lastName != null) {
            { Element.Avatar.Xs(url = avatarUrl, firstName = firstName, lastName = lastName) }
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

@Composable
fun Element.Badge.Negative(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null
) {
    // A leading icon is always drawn at Xs size; a null icon draws nothing.
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.negativeSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = icon?.let { @Composable { it.Xs() } }
    )
}

@Composable
internal fun BaseBadge(
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    startContent: (@Composable () -> Unit)? = null
) {
    val onSupplementarySurface = GLUiTheme.colors.onSupplementarySurface
    val onSurfaceColor = assetColorFor(backgroundColor)
    // Disabled colours keep the enabled hue and only lower alpha, so both colour slots dim by the
    // same amount.
    val disabledOnSupplementarySurface = onSupplementarySurface.copy(alpha = GLUiTheme.alpha.disabledButton)
    val disabledContentColor = onSurfaceColor.copy(alpha = GLUiTheme.alpha.disabledButton)
    val contentColor by rememberUpdatedState(
        if (enabled) onSupplementarySurface else disabledOnSupplementarySurface
    )
    val supplementaryColor by rememberUpdatedState(
        if (enabled) onSurfaceColor else disabledContentColor
    )

    // CornerSize(50) is a percentage of the shorter side, so the badge renders as a pill at any
    // height. Surface takes these arguments positionally, so their order must follow its
    // parameters.
    Surface(
        backgroundColor,
        modifier,
        enabled,
        RoundedCornerShape(CornerSize(50)),
        contentColor,
        supplementaryColor,
        onClick = onClick,
    ) {
        // With a leading icon the start padding shrinks to sm, because the icon and its sm spacer
        // already separate the text from the edge.
        val startSpacing = if (startContent != null) GLUiTheme.spacing.sm else GLUiTheme.spacing.md
        Row(
            modifier = Modifier.padding(
                start = startSpacing,
                end = GLUiTheme.spacing.md,
                top = GLUiTheme.spacing.xs,
                bottom = GLUiTheme.spacing.xs
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (startContent != null) {
                startContent()
                Element.Space.Horizontal.Sm()
            }
            Element.Text.Title5(text, textAlign = textAlign)
        }
    }
}

/**
 * Long sample text so the preview shows wrapping onto a second line.
 */
@Preview(showBackground = true)
@Composable
private fun TwoLinesBadgePreview() {
    GLUiTheme {
        Element.Badge.Neutral(text = "Lorem ipsum dolor sit amet, meliora reprimiques ex sit. Quas honestatis consequuntur cu eam.")
    }
}

@Preview(showBackground = true)
@Composable
private fun TwoLinesBadgePreviewDark() {
    // Same sample under the dark palette, to check contrast on both themes.
    GLUiTheme(greenlightDarkColors()) {
        Element.Badge.Neutral(text = "Lorem ipsum dolor sit amet, meliora reprimiques ex sit. Quas honestatis consequuntur cu eam.")
    }
}

@Composable
fun Element.Badge.Warning(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null
) {
    // A null icon gives BaseBadge null content rather than an empty slot, so no leading space is
    // reserved.
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.warningSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = icon?.let {
            { it.Xs() }
        }
    )
}

/**
 * A call that names neither icon nor avatar fields resolves to the icon overload, since it leaves
 * fewer defaults unfilled.
 */
@Composable
fun Element.Badge.Warning(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null
) {
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.warningSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        // The avatar is only shown when at least one of its inputs is present
        startContent = when {
            avatarUrl != null || firstName != null || lastName != null ->
                {
                    {
                        Element.Avatar.Xs(
                            url = avatarUrl,
                            firstName = firstName,
                            lastName = lastName,
                        )
                    }
                }

            else -> null
        }
    )
}
