/*
 * Builds two bottom-sheet layouts with Compose: a headline-and-two-buttons prompt, and a list of
 * instant-fund sources the user picks from. Both sheets use a top-aligned, start-aligned Column of
 * design-system spacers around the shared private Headline (a title above a subtitle).
 * InstantFundsSheet places FundingSourceItemContent beside a radio button in each row, and
 * FundingSourceItemContent picks a row pattern from the item's ImageDTO variant. Neither sheet
 * keeps any state: the caller supplies selectedItemId and loading, receives taps through the
 * callbacks, and must pass back a new selectedItemId for the checked row to change. The previews
 * show each sheet inside GLUiTheme with fixed sample data.
 */
@file:JvmName("Sheets_uiKt")

package me.greenlight.movemoney.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.Stacked
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Outlined
import me.greenlight.ui.element.RadioButton
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xl
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme

/**
 * The modifier applies only to the outer Column. The primary button calls onCtaButtonPressed and
 * the text button calls onContinueCtaPressed, with no other logic between them.
 */
@Composable
fun TwoButtonSheet(
    title: String,
    subtitle: String,
    ctaButtonText: String,
    onCtaButtonPressed: () -> Unit,
    continueCtaText: String,
    onContinueCtaPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Element.Space.Vertical.Lg()
        Headline(
            title = title,
            subtitle = subtitle,
        )
        Element.Space.Vertical.Lg()
        // The two slot lambdas are passed by position, so their order sets the stack: the
        // full-width primary button sits on top and the text button sits below it.
        Component.ButtonGroup.Stacked(
            {
                Element.Button.Primary.Full(
                    text = ctaButtonText,
                    onClick = onCtaButtonPressed,
                )
            },
            {
                Element.Button.Text.Full(
                    text = continueCtaText,
                    onClick = onContinueCtaPressed,
                )
            },
        )
        // The sheet opens with a large gap but closes with an extra-large one, which leaves more
        // room under the last button.
        Element.Space.Vertical.Xxl()
    }
}

/**
 * Every branch that draws something passes item.name as the title, item.subtitle as the subtitle
 * and the caller's modifier. Only the visual and the pattern family change.
 */
@Composable
fun FundingSourceItemContent(
    modifier: Modifier = Modifier,
    item: InstantFundItem
) {
    // Binding icon in the subject smart-casts it in each branch, so the branches can read name or
    // url. Any ImageDTO subtype not listed here falls to the empty else and draws nothing, so its
    // row shows only the radio button.
    when (val icon = item.icon) {
        is ImageDTO.Icon -> {
            Pattern.Content.Icon.Detail.Sm.Start(
                title = item.name,
                subtitle = item.subtitle,
                icon = Icon.byName(icon.name),
                modifier = modifier,
                iconTint = GLUiTheme.colors.tertiary,
            )
        }

        is ImageDTO.Avatar -> {
            Pattern.Content.Avatar.Detail.Sm.Start(
                title = item.name,
                subtitle = item.subtitle,
                modifier = modifier,
                url = icon.url,
            )
        }

        is ImageDTO.Illustration -> {
            Pattern.Content.Illustrated.Detail.Sm.Start(
                title = item.name,
                subtitle = item.subtitle,
                illustration = Illustration.byName(icon.name),
                modifier = modifier,
            )
        }

        is ImageDTO.Remote -> {
            // Remote reuses the illustrated pattern but passes a composable slot that loads
            // icon.url. The named illustration resource serves as the placeholder, and the image
            // has no content description.
            Pattern.Content.Illustrated.Detail.Sm.Start(
                title = item.name,
                subtitle = item.subtitle,
                illustration = {
                    Element.remoteImage(
                        url = icon.url,
                        contentDescription = null,
                        placeholder = painterResource(Illustration.byName(icon.name).resId)
                    )
                },
                modifier = modifier,
            )
        }

        else -> {}
    }
}

/**
 * Shared by both sheets. It keeps a small gap between the Title2 title and the Body1 subtitle.
 */
@Composable
private fun Headline(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Element.Text.Title2(
            text = title,
        )
        Element.Space.Vertical.Sm()
        Element.Text.Body1(
            text = subtitle,
        )
    }
}

/**
 * Selection is controlled from outside: a row counts as checked only when its id equals
 * selectedItemId. Setting loading to true disables every row and the secondary button and passes
 * the loading flag to the primary button.
 */
@Composable
fun InstantFundsSheet(
    title: String,
    subtitle: String,
    primaryCtaText: String,
    secondaryCtaText: String,
    instantFunds: ImmutableList<InstantFundItem>,
    onPrimaryCtaPressed: (String) -> Unit,
    onSecondaryCtaPressed: () -> Unit,
    selectedItemId: String,
    loading: Boolean,
    onItemSelected: (InstantFundItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Element.Space.Vertical.Lg()

        Headline(
            title = title,
            subtitle = subtitle,
        )
        Element.Space.Vertical.Md()
        Element.Card.Outlined {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The list and the primary button sit together inside one outlined card, and the
                // rows are spaced by the theme's md spacing.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md)
                ) {
                    // The contentType lambda gives every row the same type, and since no key is
                    // passed, rows are tracked by position. The whole Row is selectable and
                    // reports its item through onItemSelected, but the checked state only moves
                    // once the caller changes selectedItemId.
                    items(
                        items = instantFunds,
                        contentType = { null },
                    ) { item ->
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .selectable(
                                    selected = selectedItemId == item.id,
                                    enabled = !loading,
                                    onClick = { onItemSelected(item) }
                                )
                        ) {
                            // A weight of 1f lets the text take the remaining width, which pushes
                            // the radio button to the row's end.
                            FundingSourceItemContent(
                                modifier = Modifier.weight(1f),
                                item = item
                            )
                            // A null onClick makes the radio display-only. Taps on it go to the
                            // Row's selectable, so each tap has just one handler.
                            Element.RadioButton(
                                selected = selectedItemId == item.id,
                                onClick = null,
                                enabled = !loading,
                            )
                        }
                    }
                }
                Element.Space.Vertical.Xl()
                // The lambda reads selectedItemId when it is clicked, so the caller gets back the
                // id it last passed in. If that id matches no row, it is still sent as is.
                Element.Button.Primary.Full(
                    text = primaryCtaText,
                    onClick = { onPrimaryCtaPressed(selectedItemId) },
                    loading = loading,
                )
            }
        }
        Element.Space.Vertical.Md()
        // Disabled while loading, just like the rows, so it cannot be pressed until loading goes
        // back to false.
        Element.Button.Text.Full(
            text = secondaryCtaText,
            onClick = onSecondaryCtaPressed,
            enabled = !loading,
        )
        Element.Space.Vertical.Xxl()
    }
}

/**
 * Shows TwoButtonSheet with sample copy and empty callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun TwoButtonSheetPreview() {
    GLUiTheme {
        TwoButtonSheet(
            title = "Add a payment method",
            subtitle = "Purchase options are different for each product. Some products allow you to pay with your Acme® parent or organization account.",
            ctaButtonText = "Pay with",
            onCtaButtonPressed = {},
            continueCtaText = "Continue without purchase",
            onContinueCtaPressed = {},
        )
    }
}

/**
 * Shows the Illustration, Icon and Avatar branches. selectedItemId "2" checks the Checking row,
 * while the isSelected values play no part, since the sheet uses only selectedItemId.
 */
@Preview(showBackground = true)
@Composable
private fun InstantFundsSheetPreview() {
    GLUiTheme {
        InstantFundsSheet(
            title = "Instant fund",
            subtitle = "Select a payment method to instantly fund your account",
            primaryCtaText = "Confirm",
            secondaryCtaText = "Cancel",
            instantFunds = persistentListOf(
                InstantFundItem(
                    id = "1",
                    name = "Savings (1388)",
                    subtitle = "$1,671.86 available",
                    icon = ImageDTO.Illustration("wallet-lg"),
                    isSelected = false,
                ),
                InstantFundItem(
                    id = "2",
                    name = "Checking (4871)",
                    subtitle = "24 hour hold may apply",
                    icon = ImageDTO.Icon("wallet-lg"),
                    isSelected = false,
                ),
                InstantFundItem(
                    id = "3",
                    name = "Savings (4388)",
                    subtitle = "$1,671.86 available",
                    icon = ImageDTO.Avatar("wallet-lg", null, null),
                    isSelected = false,
                ),
            ),
            onPrimaryCtaPressed = {},
            onSecondaryCtaPressed = {},
            selectedItemId = "2",
            loading = false,
            onItemSelected = {},
        )
    }
}

/**
 * Only id "1" is listed while selectedItemId is "2", so no radio is checked. Because loading is
 * true, the row and the secondary button are disabled and the primary button gets the loading
 * flag.
 */
@Preview(showBackground = true)
@Composable
private fun InstantFundsSheetLoadingPreview() {
    GLUiTheme {
        InstantFundsSheet(
            title = "Instant fund",
            subtitle = "Select a payment method to instantly fund your account",
            primaryCtaText = "Confirm",
            secondaryCtaText = "Cancel",
            instantFunds = persistentListOf(
                InstantFundItem(
                    id = "1",
                    name = "Savings (1388)",
                    subtitle = "$1,671.86 available",
                    icon = ImageDTO.Illustration("wallet-lg"),
                    isSelected = false,
                ),
            ),
            onPrimaryCtaPressed = {},
            onSecondaryCtaPressed = {},
            selectedItemId = "2",
            loading = true,
            onItemSelected = {},
        )
    }
}
