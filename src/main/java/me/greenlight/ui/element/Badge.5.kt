package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import me.greenlight.ui.token.GLUiTheme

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
    BaseBadge(
        text = text,
        color = GLUiTheme.colors.negativeSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        content = if (avatarUrl == null && firstName == null && lastName == null) {
            // Content is null only when all three avatar fields are null. An empty string still
            // counts as given, so the avatar is shown.
            null
        } else ({
            Element.Avatar.Xs(
                avatarUrl = avatarUrl,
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
    BaseBadge(
        text = text,
        color = GLUiTheme.colors.secondarySurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        content = icon?.let {
            {
                // Here it is the non-null icon captured by let. A null icon makes content null
                // rather than a lambda that draws nothing.
                it.Xs()
            }
        },
    )
}
