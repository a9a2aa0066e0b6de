/*
 * Renders a labelled account card with an error caption that fades in and out below it.
 * AccountCard chooses a clickable flat card when a click callback is given and a non-clickable
 * secondary card when it is not. Both cards show AccountCardContent. That content shows either the
 * selected account, with its image, title and optional balance, or the placeholder text. The error
 * label drives two things: the animated caption under the card and the negative color of the
 * balance. The caption can be shifted sideways by a caller-owned Animatable, which the caller
 * drives from outside.
 */
package me.greenlight.movemoney.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Secondary
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xs
import me.greenlight.ui.token.GLUiTheme

/**
 * amountOffsetX is never animated here; it is only read inside ErrorLabel, so the caller starts
 * and stops any horizontal motion of the caption.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AccountCard(
    label: String,
    errorLabel: String?,
    account: AccountDTO?,
    noAccountText: String,
    modifier: Modifier = Modifier,
    onCardClicked: (() -> Unit)?,
    amountOffsetX: Animatable<Float, AnimationVector1D>? = null
) {
    Column(modifier = modifier) {
        // Whether onCardClicked is null is the only thing that selects the card style, so passing
        // null gives a card that does not respond to clicks.
        if (onCardClicked != null) {
            Element.Card.Flat(Modifier, onClick = onCardClicked) {
                AccountCardContent(
                    label = label,
                    errorLabel = errorLabel,
                    selectedAccount = account,
                    noAccountText = noAccountText,
                )
            }
        } else {
            Element.Card.Secondary(Modifier) {
                AccountCardContent(
                    label = label,
                    errorLabel = errorLabel,
                    selectedAccount = account,
                    noAccountText = noAccountText,
                )
            }
        }

        // The content is keyed on errorLabel, so each change of text fades the old caption out and
        // the new one in, while SizeTransform animates the height as the caption appears or
        // disappears.
        AnimatedContent(
            errorLabel,
            transitionSpec = { fadeIn() with fadeOut() using SizeTransform() },
            label = ""
        ) { targetErrorLabel ->
            if (!targetErrorLabel.isNullOrBlank()) {
                // The spacer sits inside this branch, so the gap below the card exists only while
                // a non-blank error is shown.
                Column {
                    Element.Space.Vertical.Sm()
                    ErrorLabel(
                        targetErrorLabel,
                        modifier = Modifier.padding(start = GLUiTheme.spacing.md),
                        amountOffsetX = amountOffsetX,
                    )
                }
            }
        }
    }
}

/**
 * errorLabel is used here only to pick the balance color; the error text itself is drawn by
 * AccountCard.
 */
@Composable
private fun AccountCardContent(
    label: String,
    errorLabel: String?,
    selectedAccount: AccountDTO?,
    noAccountText: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Element.Text.Title4(text = label)
        // With an account, the inner row takes weight 1f, so it fills the width left between the
        // label and the balance, and the one-line title ellipsizes instead of pushing the balance
        // off the card.
        if (selectedAccount != null) {
            Row(
                Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AccountImage(selectedAccount.image)
                Element.Text.Title4(
                    selectedAccount.shortTitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Only the HasEligibleBalance subtype shows a balance; any other account type shows
            // just its image and title.
            if (selectedAccount is AccountDTO.HasEligibleBalance) {
                val balanceString = selectedAccount.formattedEligibleBalance
                // A blank error counts as no error, the same test the caption uses, so a red
                // balance never appears without a visible caption.
                if (errorLabel.isNullOrBlank()) {
                    AmountLabel(balanceString)
                } else {
                    ErrorAmountLabel(balanceString)
                }
            }
        } else {
            // Without an account, the placeholder is drawn in the primary color, and
            // LocalContentColor supplies that color to the text.
            CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.primary) {
                Element.Text.Title4(
                    noAccountText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Previews the clickable flat card with an account and no error, so the balance is shown in the
 * normal color.
 */
@Preview
@Composable
private fun AccountCardPreview() {
    GLUiTheme {
        AccountCard(
            label = "Test label",
            errorLabel = null,
            account = AccountDTO.SpendAnywhere(
                id = "dmkcsoamsd",
                name = "Xxx",
                type = "SPEND_ANYWHERE",
                image = ImageDTO.Icon("card"),
                shortTitle = "Xxx",
                eligibleBalance = AmountDTO("USD", 5691.toBigDecimal()),
                formattedEligibleBalance = "$5,691.00",
                isSelectable = true,
                childCardId = "XXXX4444",
            ),
            onCardClicked = {},
            noAccountText = "Select",
        )
    }
}

/**
 * Previews the no-account state with a null callback, which renders the secondary card and the
 * placeholder text.
 */
@Preview
@Composable
private fun AccountCardNoAccountPreview() {
    GLUiTheme {
        AccountCard(
            label = "Test label",
            errorLabel = null,
            account = null,
            noAccountText = "Select",
            onCardClicked = null,
        )
    }
}

/**
 * Previews a non-blank error, so the balance takes the negative color and the caption is shown
 * under the card.
 */
@Preview
@Composable
private fun AccountCardWithErrorPreview() {
    GLUiTheme {
        AccountCard(
            label = "Test label",
            errorLabel = "Insufficient balance",
            account = AccountDTO.SpendAnywhere(
                id = "dmkcsoamsd",
                name = "Xxxxxx",
                type = "SPEND_ANYWHERE",
                image = ImageDTO.Icon("card"),
                shortTitle = "Xxxxxx",
                eligibleBalance = AmountDTO("USD", 5691.toBigDecimal()),
                formattedEligibleBalance = "$5,691.00",
                isSelectable = true,
                childCardId = "XXXX4444",
            ),
            onCardClicked = {},
            noAccountText = "Select"
        )
    }
}

@Composable
fun AccountImage(image: ImageDTO) {
    // Each ImageDTO subtype maps to its own element; an Icon is drawn small with the tertiary
    // tint.
    when (image) {
        is ImageDTO.Avatar -> Element.Avatar.Xs(
            url = image.url,
            firstName = image.firstName,
            lastName = image.lastName,
        )

        is ImageDTO.Illustration -> Illustration.byName(image.name)()
        is ImageDTO.Icon -> Icon.byName(image.name).Sm(tint = GLUiTheme.colors.tertiary)
        is ImageDTO.Remote -> {
            // While the remote image loads, the illustration that has the same name as the image
            // is used as the placeholder.
            Element.remoteImage(
                image.url,
                null,
                placeholder = painterResource(Illustration.byName(image.name).resId)
            )
        }
    }
}

@Composable
private fun AmountLabel(amount: String, modifier: Modifier = Modifier) {
    Element.Text.Body1(amount, modifier, textAlign = TextAlign.End)
}

@Composable
private fun ErrorAmountLabel(amount: String, modifier: Modifier = Modifier) {
    // This is the same text as AmountLabel, but the color comes from LocalContentColor, set here
    // to the negative color.
    CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onNegativeAsset) {
        Element.Text.Body1(amount, modifier, textAlign = TextAlign.End)
    }
}

@Composable
private fun ErrorLabel(
    label: String,
    modifier: Modifier = Modifier,
    amountOffsetX: Animatable<Float, AnimationVector1D>? = null
) {
    CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onNegativeAsset) {
        // The caller's modifier comes first, so its start padding is applied before any offset is
        // added.
        val baseModifier = modifier then
            if (amountOffsetX != null) {
                // The lambda form of offset reads amountOffsetX.value at placement time, so an
                // animation moves the caption without recomposing it. The value is taken as dp: 4f
                // becomes 8 px at density 2.
                Modifier.offset {
                    IntOffset(
                        x = amountOffsetX.value.dp.roundToPx(),
                        y = 0,
                    )
                }
            } else {
                Modifier
            }
        Element.Text.Caption(
            label,
            modifier = baseModifier,
            textAlign = TextAlign.Start,
        )
    }
}
