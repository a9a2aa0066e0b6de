package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import me.greenlight.ui.token.GLUiTheme

/**
 * Neutral and Positive differ only in their surface colour and leading content; both pass
 * everything else straight to BaseBadge.
 */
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
    BaseBadge(
        text = text,
        color = GLUiTheme.colors.secondarySurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        content = if (avatarUrl != null || firstName != null || lastName != null) {
            {
                // Any one non-null field is enough to show the avatar, so a name without a URL
                // still gets one.
                Element.Avatar.Xs(
                    avatarUrl = avatarUrl,
                    firstName = firstName,
                    lastName = lastName,
                )
            }
        } else {
            // Null rather than an empty lambda means no leading slot when no avatar data is given.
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
    BaseBadge(
        text = text,
        color = GLUiTheme.colors.positiveSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        content = if (icon != null) {
            {
                // Calling icon directly relies on the null check above.
                icon.Xs()
            }
        } else {
            null
        }
    )
}

/**
 * A call with only the shared parameters matches both Positive overloads. Kotlin picks the icon
 * one because it leaves fewer defaults unused, and either way no leading content is drawn.
 */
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
    BaseBadge(
        text = text,
        color = GLUiTheme.colors.positiveSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        content = if (avatarUrl != null || firstName != null || lastName != null) {
            {
                Element.Avatar.Xs(
                    avatarUrl = avatarUrl,
                    firstName = firstName,
                    lastName = lastName,
                )
            }
        } else {
            null
        }
    )
}
