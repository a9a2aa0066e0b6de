package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * Long sample text so the preview shows wrapping onto a second line.
 */
@Preview(showBackground = true)
@Composable
private fun TwoLinesBadgePreview() {
    GLUiTheme {
        TwoLinesBadge(text = "Lorem ipsum dolor sit amet, meliora reprimiques ex sit. Quas honestatis consequuntur cu eam.")
    }
}

@Preview(showBackground = true)
@Composable
private fun TwoLinesBadgePreviewDark() {
    // Same sample under the dark palette, to check contrast on both themes.
    GLUiTheme(greenlightDarkColors()) {
        TwoLinesBadge(text = "Lorem ipsum dolor sit amet, meliora reprimiques ex sit. Quas honestatis consequuntur cu eam.")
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
        color = GLUiTheme.colors.warningSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        content = icon?.let {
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
        color = GLUiTheme.colors.warningSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        // The avatar is only shown when at least one of its inputs is present
        content = when {
            avatarUrl != null || firstName != null || lastName != null ->
                {
                    {
                        Element.Avatar.Xs(
                            avatarUrl = avatarUrl,
                            firstName = firstName,
                            lastName = lastName,
                        )
                    }
                }

            else -> null
        }
    )
}
