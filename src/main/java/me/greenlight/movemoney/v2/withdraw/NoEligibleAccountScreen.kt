/*
 * Renders the screen shown when a withdrawal has no eligible account. It stacks a title, a
 * subtitle, the grouped destination accounts, a help block with a tappable support link and one
 * call-to-action button. NoEligibleAccountScreen owns the layout and hands the account listing to
 * AccountsList, which walks each section of the SectionList and draws one card per account. All
 * text and both click handlers come from the caller, so the only state held here is the scroll
 * position. A preview composable feeds sample data through the theme wrapper.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.movemoney.ui.AccountInfo
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.movemoney.v2.withdraw.data.Section
import me.greenlight.movemoney.v2.withdraw.data.SectionList
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.ClickableBody1
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.token.GLUiTheme

/**
 * Stateless: the caller supplies every string and both callbacks, and the modifier parameter is
 * applied only to the outer column, not to the scrolling content or the button.
 */
@Composable
fun NoEligibleAccountScreen(
    pageTitle: String,
    pageSubtitle: String,
    destinations: SectionList<Account.Destination>,
    helpTitle: String,
    helpText: String,
    helpCustomerSupportText: String,
    ctaText: String,
    onContactSupportClick: () -> Unit,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The button sits outside the inner scrolling column, so it stays below the content and
    // visible however long the help text grows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Scrollable content takes the remaining space above the button
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Element.Text.Display3(
                text = pageTitle,
            )
            Element.Space.Vertical.Sm()
            Element.Text.Body1(
                text = pageSubtitle,
            )
            Element.Space.Vertical.Lg()
            // Destinations are passed through unchanged; if the list has no sections, only the
            // spacers around this call remain between the subtitle and the help title.
            AccountsList(list = destinations)
            Element.Space.Vertical.Xxl()
            Element.Text.Title4(
                text = helpTitle,
            )
            Element.Space.Vertical.Sm()
            // The help copy and the support link text are passed separately; only the clickable
            // part calls onContactSupportClick, and onCtaClick is never triggered from here.
            Element.Text.ClickableBody1(
                text = helpText,
                clickableText = helpCustomerSupportText,
                onClickableTextClick = onContactSupportClick
            )
        }
        // The test tag lets UI tests find this button; tapping it only calls onCtaClick, so
        // whatever happens next is decided by the caller.
        Element.Button.Primary.Full(
            modifier = Modifier
                .testTag("withdraw:no-eligible-account-ok-button"),
            text = ctaText,
            onClick = onCtaClick
        )
    }
}

@Composable
private fun AccountsList(
    list: SectionList<Account.Destination>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sections render in list order, each title before its accounts; a section with an empty
        // accounts list still shows its title and the small spacer.
        list.sections.forEach { section ->
            Element.Text.Title4(text = section.title)
            Element.Space.Vertical.Sm()
            section.accounts.forEach { item ->
                Element.Card.Flat {
                    // Field mapping: the account number becomes the subtitle and
                    // availableAmountTitle the description; fillMaxWidth makes the info span the
                    // card's width.
                    AccountInfo(
                        modifier = Modifier.fillMaxWidth(),
                        image = item.image,
                        title = item.name,
                        subtitle = item.number,
                        description = item.availableAmountTitle
                    )
                }
                // This spacer follows every card, including the last, so the final card gets this
                // gap in addition to the larger spacer the parent adds after the list.
                Element.Space.Vertical.Md()
            }
        }
    }
}

@Preview
@Composable
private fun NoEligibleAccountScreenPreview() {
    GLUiTheme {
        // The sample has one section holding one bank account, which compiles because Account.Bank
        // is accepted as an Account.Destination element; both callbacks are no-ops, so taps do
        // nothing in the preview.
        NoEligibleAccountScreen(
            pageTitle = "To access the Withdraw Flow, you need a valid linked account.",
            pageSubtitle = "By moving funds, you help itâ€™s grow - and make moving money easier for everyone else.",
            destinations = SectionList(
                name = "",
                sections = listOf(
                    Section(
                        title = "Destination Accounts (1)",
                        disclaimer = null,
                        accounts = listOf(
                            Account.Bank(
                                id = "",
                                image = Account.Image.Icon(""),
                                name = "Example account",
                                number = "**** **** **** 456",
                                balance = Account.Balance("100", "USD"),
                                details = null,
                                availableText = "$ 100",
                                status = Account.Status.Active,
                                isSelectable = true
                            )
                        )
                    )
                )
            ),
            helpTitle = "How can I link an account?",
            helpText = "Sometimes it is easier to fix this by phone than via email. Our Customer support team sticks around until midnight (ET) every day. Customer Support's hours of service are between the hours of 8 a.m. and midnight Eastern Time (ET) every day. Our phone lines will be closed for inclement weather or other emergency closures. We will do our best to post information if there is an issue. On most days you will see the phone menu open early, not to worry we won't bombard them with calls and you won't be forced to wait.",
            helpCustomerSupportText = "Contact Customer Support",
            onContactSupportClick = {},
            onCtaClick = {},
            ctaText = "OK"
        )
    }
}
