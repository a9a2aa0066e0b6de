/*
 * Renders one account row by choosing a design-system content pattern from the variant of
 * Account.Image. Avatars always use the avatar detail pattern. Icons and illustrations use a
 * description pattern when the description is non-blank and fall back to a detail pattern
 * otherwise. The private previews cover these combinations inside GLUiTheme.
 */
package me.greenlight.movemoney.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme

/**
 * Avatar branch preview; the description is null here, but the avatar branch never reads it
 * anyway.
 */
@Composable
@Preview(showBackground = true)
private fun AccountAvatarPreview() {
    GLUiTheme {
        AccountInfo(
            image = Account.Image.Avatar("", "JD", ""),
            title = "Jordan Example",
            subtitle = "•••1234",
            description = null,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun AccountIconPreview() {
    GLUiTheme {
        AccountInfo(
            image = Account.Image.Icon("user-circle"),
            title = "Jordan Example",
            subtitle = "•••1234",
            description = null,
        )
    }
}

/**
 * A non-blank description here selects the icon description pattern instead of the detail one.
 */
@Composable
@Preview(showBackground = true)
private fun AccountIconWithDescriptionPreview() {
    GLUiTheme {
        AccountInfo(
            image = Account.Image.Icon("user-circle"),
            title = "Jordan Example",
            subtitle = "•••1234",
            description = "•••1234",
        )
    }
}


@Composable
@Preview(showBackground = true)
private fun AccountIllustrationPreview() {
    GLUiTheme {
        AccountInfo(
            image = Account.Image.Illustration("piggy-bank"),
            title = "Jordan Example",
            subtitle = "•••1234",
            description = null,
        )
    }
}


/**
 * Same as the icon case, but for illustrations: the non-blank description selects the illustrated
 * description pattern.
 */
@Composable
@Preview(showBackground = true)
private fun AccountIllustrationWithDescriptionPreview() {
    GLUiTheme {
        AccountInfo(
            image = Account.Image.Illustration("piggy-bank"),
            title = "Jordan Example",
            subtitle = "•••1234",
            description = "•••1234",
        )
    }
}

/**
 * maxLines and overflow apply only to the title, through titleMaxLines and titleOverflow. The
 * description is read only by the icon and illustration branches.
 */
@Composable
fun AccountInfo(
    image: Account.Image,
    title: String,
    subtitle: String,
    description: String?,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    when (image) {
        is Account.Image.Avatar -> {
            // The avatar pattern receives the image's url, firstName and lastName but no
            // description.
            Pattern.Content.Avatar.Detail.Md.Start(
                title = title,
                subtitle = subtitle,
                modifier = modifier,
                titleMaxLines = maxLines,
                titleOverflow = overflow,
                url = image.url,
                firstName = image.firstName,
                lastName = image.lastName
            )
        }
        is Account.Image.Icon -> {
            // A non-blank description switches to the description pattern
            description?.let {
                // An empty or whitespace-only description, such as "  ", fails this check and
                // falls through to the detail pattern below.
                if(it.isNotBlank()) {
                    Pattern.Content.Icon.Description.Sm.Start(
                        title = title,
                        subtitle = subtitle,
                        description = it,
                        icon = Icon.byName(image.name),
                        modifier = modifier,
                        titleMaxLines = maxLines,
                        titleOverflow = overflow,
                        iconTint = GLUiTheme.colors.tertiary
                    )
                    // Because let is inline, this returns from AccountInfo itself. Without it, the
                    // detail pattern below would also be emitted, and the row would render twice.
                    return
                }
            }

            // Reached when the description is null or blank. Both icon patterns tint the icon with
            // the theme's tertiary color.
            Pattern.Content.Icon.Detail.Sm.Start(
                title = title,
                subtitle = subtitle,
                icon = Icon.byName(image.name),
                modifier = modifier,
                titleMaxLines = maxLines,
                titleOverflow = overflow,
                iconTint = GLUiTheme.colors.tertiary
            )
        }
        is Account.Image.Illustration -> {
            // Same selection rule as the icon branch, but the illustrated patterns take no tint.
            description?.let {
                if(it.isNotBlank()) {
                    Pattern.Content.Illustrated.Description.Sm.Start(
                        title = title,
                        subtitle = subtitle,
                        description = it,
                        illustration = Illustration.byName(image.name),
                        modifier = modifier,
                        titleMaxLines = maxLines,
                        titleOverflow = overflow
                    )
                    // Returns from AccountInfo so that only the description pattern is emitted.
                    return
                }
            }

            Pattern.Content.Illustrated.Detail.Sm.Start(
                title = title,
                subtitle = subtitle,
                illustration = Illustration.byName(image.name),
                modifier = modifier,
                titleMaxLines = maxLines,
                titleOverflow = overflow
            )
        }
        else -> {

        }
    }
}
