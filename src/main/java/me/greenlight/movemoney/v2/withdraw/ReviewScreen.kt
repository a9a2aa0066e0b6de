/*
 * Lays out the withdrawal review sheet: a rounded-top surface that stacks a caller-supplied source
 * slot, a destination title, a caller-supplied destination slot, and a bottom-anchored disclaimer
 * with a full-width primary withdraw button. The caller owns all text and the click and loading
 * state, which ReviewScreen passes straight through to the text elements and the button.
 * SelectedDestination shows one destination account as an outlined card and is meant to fill
 * ReviewScreen's destination slot, as the full-screen preview does. The two previews render the
 * card alone and the whole sheet with sample data.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.AccountInfo
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Outlined
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.token.GLUiTheme

/**
 * Stateless screen: every value it shows comes in as a parameter, so re-rendering with a new
 * showLoading or new text is the only way to change what is on screen.
 */
@Composable
fun ReviewScreen(
    source: @Composable () -> Unit,
    destination: @Composable () -> Unit,
    withdrawButtonText: String,
    disclaimerText: String,
    selectedDestinationTitle: String,
    onWithdrawClick: () -> Unit,
    showLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the surface colour is drawn only inside the rounded top
    // corners; padding comes after, so the colour also fills the 24dp inset around the content.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(GLUiTheme.colors.primarySurface)
            .padding(24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The source slot is drawn first and takes whatever height its content needs; nothing
            // here constrains it.
            source()
            Element.Space.Vertical.Xxl()
            Element.Text.Title4(selectedDestinationTitle)

            Element.Space.Vertical.Md()
            destination()

            // Weight 1f gives this inner column all vertical space left after the slots above, and
            // Arrangement.Bottom pushes the disclaimer and button to the bottom of that space.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Element.Text.Description(disclaimerText)
                Element.Space.Vertical.Md()
                // The button receives onWithdrawClick and showLoading unchanged, so any blocking
                // of repeat taps while loading is up to the button element or the caller.
                Element.Button.Primary.Full(
                    text = withdrawButtonText,
                    onClick = onWithdrawClick,
                    modifier = Modifier.testTag("withdraw:withdraw-button"),
                    loading = showLoading
                )
            }
        }
    }
}

/**
 * Renders the destination card on its own, using a sample bank account with an empty id and no
 * details or available text.
 */
@Preview(showBackground = true)
@Composable
private fun DestinationPreview() {
    GLUiTheme {
        val name = "Chase Checking"
        val maskedValue = "XXXX8220"
        Column {
            SelectedDestination(
                account = Account.Bank(
                    id = "",
                    image = Account.Image.Icon("bank"),
                    name = name,
                    number = maskedValue,
                    balance = Account.Balance("0", "USD"),
                    details = null,
                    availableText = null,
                    status = Account.Status.Active,
                    isSelectable = true,
                ),
                onClick = {}
            )
        }
    }
}

/**
 * Renders the full sheet with sample slots; the confirm string resource is formatted with the
 * argument "20".
 */
@Preview
@Composable
private fun ReviewScreenPreview() {
    GLUiTheme {
        ReviewScreen(
            destination = {
                SelectedDestination(
                    account = Account.Bank(
                        id = "",
                        image = Account.Image.Icon("bank"),
                        name = "Chase Checking",
                        number = "XXXX8220",
                        balance = Account.Balance("0", "USD"),
                        details = null,
                        availableText = null,
                        status = Account.Status.Active,
                        isSelectable = true,
                    ),
                    onClick = {},
                )
                          },
            source = {
                AccountInfo(
                    image = Account.Image.Icon("bank"),
                    title = "Ally Savings",
                    subtitle = "XXXX4720",
                    description = null,
                    modifier = Modifier.fillMaxWidth()
                )
                     },
            onWithdrawClick = {},
            selectedDestinationTitle = stringResource(R.string.ds_withdraw_selected_destination),
            disclaimerText = "By clicking the button above, you agree that $260.00 will be debited from your Ally Savings...",
            withdrawButtonText = stringResource(R.string.ds_withdraw_confirm, "20"),
            showLoading = false
        )
    }
}

/**
 * Wraps an account's image, name and number in an outlined card; onClick defaults to null and is
 * forwarded to the card unchanged, and the description is always passed as null.
 */
@Composable
fun SelectedDestination(
    account: Account.Destination,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Element.Card.Outlined(
        modifier = modifier,
        onClick = onClick,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f inside the Row lets the account info take the full width the card gives
            // the row.
            AccountInfo(
                image = account.image,
                title = account.name,
                subtitle = account.number,
                description = null,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
