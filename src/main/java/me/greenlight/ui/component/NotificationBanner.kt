package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.byName
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * Notification banner composable using the design system specification.
 *
 * This component displays notification text with an optional leading icon and dismiss action.
 */
public object NotificationBanner {

    /**
     * Renders a notification banner using the design system specification.
     *
     * @param title notification title text.
     * @param typeName card type name passed to the underlying card.
     * @param modifier composable modifier applied to the outer container.
     * @param subtitle optional subtitle text.
     * @param icon optional icon name for leading content.
     * @param dismissIcon optional icon name for dismiss button.
     * @param dismissAccessibilityLabel accessibility label for dismiss button.
     * @param onClick optional callback when banner is clicked.
     * @param onDismissClick optional callback when dismiss button is clicked.
     */
    @Composable
    public operator fun invoke(
        title: String,
        typeName: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        icon: String? = null,
        dismissIcon: String? = null,
        dismissAccessibilityLabel: String? = null,
        onClick: (() -> Unit)? = null,
        onDismissClick: (() -> Unit)? = null,
    ) {
        // Default icon when icon is not provided
        val resolvedIcon = icon?.let { Icon.byName(it) } ?: Icon.DotFilled

        // The card always gets a non-null click lambda; when onClick is null, tapping the banner
        // does nothing.
        Element.Card.byName(typeName, modifier, onClick = { onClick?.invoke() }) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Leading content: icon and texts
                if (subtitle != null) {
                    // weight(1f) lets the text block take the remaining row width, which keeps the
                    // dismiss icon at the trailing edge.
                    Pattern.Content.Icon.Detail.Sm.Start(
                        title = title,
                        subtitle = subtitle,
                        icon = resolvedIcon,
                        iconTint = GLUiTheme.colors.primary,
                        modifier = Modifier.weight(1f),
                    )
                } else {
                    // Without a subtitle, the icon and a single title line are laid out directly
                    // instead of using the detail pattern.
                    resolvedIcon.Sm(
                        tint = GLUiTheme.colors.primary,
                    )

                    Element.Space.Horizontal.Md()

                    // As with the pattern above, the weight pushes the dismiss icon to the
                    // trailing edge.
                    Element.Text.Title4(
                        text = title,
                        modifier = Modifier.weight(1f),
                    )
                }

                // Dismiss button if dismiss callback and dismiss icon are provided
                if (onDismissClick != null && dismissIcon != null) {
                    // The gap is emitted only with the dismiss icon, so a banner without one has
                    // no trailing space.
                    Element.Space.Horizontal.Sm()

                    // The dismiss icon has its own clickable, so a tap on it goes to
                    // onDismissClick rather than the card's onClick. The icon is hidden if either
                    // the callback or the icon name is missing.
                    Icon.byName(dismissIcon).Md(
                        modifier = Modifier.clickable(onClick = onDismissClick),
                        tint = GLUiTheme.colors.primary,
                        contentDescription = dismissAccessibilityLabel,
                    )
                }
            }
        }
    }
}

/**
 * Each single-case preview sets every parameter explicitly, so its output does not depend on
 * default values.
 */
@Composable
@Preview(showBackground = true)
fun NotificationBannerPreview() = GLUiTheme {
    // The long title is there to show how the banner wraps it.
    NotificationBanner(
        title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Donec semper massa eget odio aliquet efficitur. In vulputate lacus neque, ut dapibus risus pretium maximus. Nulla vel nulla id felis pretium mollis.",
        subtitle = null,
        icon = null,
        dismissIcon = null,
        onClick = {},
        onDismissClick = {},
        typeName = "accent",
    )
}

@Composable
@Preview(showBackground = true)
fun NotificationBannerWithSubtitlePreview() = GLUiTheme {
    NotificationBanner(
        title = "My title",
        subtitle = "My Subtitle",
        icon = null,
        dismissIcon = null,
        onClick = {},
        onDismissClick = {},
        typeName = "accent",
    )
}

@Composable
@Preview(showBackground = true)
fun NotificationBannerWithStartIconPreview() = GLUiTheme {
    NotificationBanner(
        title = "My title",
        subtitle = null,
        icon = "ic_diamond",
        dismissIcon = null,
        onClick = {},
        onDismissClick = {},
        typeName = "positive",
    )
}

@Composable
@Preview(showBackground = true)
fun NotificationBannerWithDismissIconPreview() = GLUiTheme {
    NotificationBanner(
        title = "My title",
        subtitle = null,
        icon = "ic_diamond",
        dismissIcon = "ic_x",
        onClick = {},
        onDismissClick = {},
        typeName = "secondary",
    )
}

@Composable
@Preview(showBackground = true)
fun NotificationBannerWithFullDataPreview() = GLUiTheme {
    NotificationBanner(
        title = "My title",
        subtitle = "My Subtitle",
        icon = "ic_cash_back",
        dismissIcon = null,
        onClick = {},
        onDismissClick = {},
        typeName = "positive",
    )
}

@Composable
@Preview(showBackground = true)
private fun NotificationBannerPreviews() = GLUiTheme {
    NotificationBannerPermutations()
}

@Composable
@Preview(showBackground = true)
private fun DarkModeNotificationBannerPreviews() = GLUiTheme(colors = greenlightDarkColors()) {
    NotificationBannerPermutations()
}

@Composable
@Suppress("LongMethod")
internal fun NotificationBannerPermutations() = Column(
    verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.xs),
) {
    // Calls here leave out some image names, so they use NotificationBanner's default values for
    // those parameters.
    NotificationBanner(
        title = "My title",
        subtitle = null,
        icon = null,
        onClick = {},
        onDismissClick = {},
        typeName = "accent",
    )

    NotificationBanner(
        title = "My title",
        subtitle = null,
        icon = "ic_diamond",
        onClick = {},
        onDismissClick = {},
        typeName = "positive",
    )

    NotificationBanner(
        title = "My title",
        subtitle = null,
        icon = "ic_diamond",
        dismissIcon = "ic_x",
        onClick = {},
        onDismissClick = {},
        typeName = "secondary",
    )

    NotificationBanner(
        title = "My title",
        subtitle = "My Subtitle",
        onClick = {},
        onDismissClick = {},
        typeName = "accent",
    )

    NotificationBanner(
        title = "My title",
        subtitle = "My Subtitle",
        icon = "ic_cash_back",
        onClick = {},
        onDismissClick = {},
        typeName = "positive",
    )

    NotificationBanner(
        title = "My title d",
        subtitle = "My Subtitle",
        icon = "ic_cash_back",
        dismissIcon = "ic_x",
        onClick = {},
        onDismissClick = {},
        typeName = "secondary",
    )
}
