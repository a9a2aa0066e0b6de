/*
 * Renders one tappable account row for the transfer account picker as a column that holds a detail
 * pattern and, optionally, a badge below it. TransferAccountInfo chooses the pattern from the kind
 * of ImageDTO it receives, and every pattern limits the title to one line with the caller's
 * overflow setting. The private Badge helper draws the badge from the DTO's label, type and icon
 * name.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.byName
import me.greenlight.ui.element.DefaultCardPadding
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Sm
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme

/**
 * Draws the whole row as one clickable column, so the caller's onClick fires for a tap anywhere in
 * the row. The image kind picks the pattern, and the badge is drawn only in the non-avatar
 * branches.
 */
@Composable
fun TransferAccountInfo(
    image: ImageDTO?,
    title: String,
    subtitle: String,
    badge: TransferMoneyDTO.ItemBadge?,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the touch target also covers the
    // DefaultCardPadding area.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(PaddingValues(DefaultCardPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Any ImageDTO subtype not listed falls to the empty else branch, which draws nothing, not
        // even the title or subtitle.
        when (image) {
            is ImageDTO.Avatar -> Pattern.Content.Avatar.Detail.Sm.Start(
                title,
                subtitle,
                titleMaxLines = 1,
                titleOverflow = overflow,
                url = image.url,
                firstName = image.firstName,
                lastName = image.lastName,
            )

            is ImageDTO.Icon -> {
                Pattern.Content.Icon.Detail.Sm.Start(
                    title,
                    subtitle,
                    Icon.byName(image.name),
                    titleMaxLines = 1,
                    titleOverflow = overflow,
                    iconTint = GLUiTheme.colors.tertiary,
                )

                // The badge follows the pattern inside the Column, so it is drawn under the text
                // rather than beside it.
                if (badge != null) {
                    Badge(
                        text = badge.label,
                        type = badge.type,
                        iconName = badge.icon
                    )
                }
            }

            is ImageDTO.Illustration -> {
                Pattern.Content.Illustrated.Detail.Sm.Start(
                    title,
                    subtitle,
                    Illustration.byName(image.name),
                    titleMaxLines = 1,
                    titleOverflow = overflow,
                )

                if (badge != null) {
                    Badge(
                        text = badge.label,
                        type = badge.type,
                        iconName = badge.icon
                    )
                }
            }

            is ImageDTO.Remote -> {
                // Uses the same Illustrated pattern as the Illustration case, but passes a
                // composable lambda as the image slot instead of a resolved Illustration.
                Pattern.Content.Illustrated.Detail.Sm.Start(
                    title,
                    subtitle,
                    {
                        // Remote image with the named illustration as placeholder
                        Element.remoteImage(
                            image.url,
                            null,
                            placeholder = painterResource(Illustration.byName(image.name).resId),
                        )
                    },
                    titleMaxLines = 1,
                    titleOverflow = overflow,
                )

                if (badge != null) {
                    Badge(
                        text = badge.label,
                        type = badge.type,
                        iconName = badge.icon
                    )
                }
            }

            // With no image, the plain Base pattern shows only the title and subtitle, with no
            // leading graphic.
            null -> {
                Pattern.Content.Base.Detail.Sm(
                    title,
                    subtitle,
                    titleMaxLines = 1,
                    titleOverflow = overflow,
                )

                if (badge != null) {
                    Badge(
                        text = badge.label,
                        type = badge.type,
                        iconName = badge.icon
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Maps the badge's type string to a badge style by name. The start padding of md and top padding
 * of xs offset the badge from the pattern above it, and the icon is resolved by name the same way
 * as in the Icon branch.
 */
@Composable
private fun Badge(
    text: String,
    type: String,
    iconName: String,
) {
    Element.Badge.byName(
        name = type,
        text = text,
        modifier = Modifier.padding(
            start = GLUiTheme.spacing.md,
            top = GLUiTheme.spacing.xs,
        ),
        icon = Icon.byName(iconName)
    )
}
