/*
 * Renders a destination-account picker with Jetpack Compose: a title, a scrollable single-choice
 * list of accounts grouped by section, and a full-width primary button. The SectionList is
 * flattened by toUiItems into title and account rows, remembered per destinations and selected
 * destination, then drawn by Data, which sends each row to SectionTitle or DestinationItem.
 * Selection state is not held here: taps go out through onDestinationClicked, and the caller must
 * pass a new selectedDestination back before the border and trailing icon move to that row.
 */
package me.greenlight.movemoney.v2.destination

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.AccountInfo
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.movemoney.v2.withdraw.data.Section
import me.greenlight.movemoney.v2.withdraw.data.SectionList
import me.greenlight.ui.element.DefaultCardPadding
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.GLIcon
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme

/**
 * Stateless screen body that reports list taps and button presses to its callbacks and redraws
 * when the caller passes a new selectedDestination.
 */
@Composable
fun DestinationAccountSelection(
    title: String,
    ctaText: String,
    selectedDestination: Account.Destination,
    destinations: SectionList<Account.Destination>,
    onDestinationClicked: (Account.Destination) -> Unit,
    onNextClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied on the start, end and bottom only, so the title sits directly under
    // whatever is above this column.
    Column(
        modifier = modifier.padding(
            start = 24.dp,
            end = 24.dp,
            bottom = 24.dp
        )
    ) {
        Element.Text.Display3(title)
        Element.Space.Vertical.Lg()
        // The flattened rows are rebuilt only when destinations or selectedDestination change by
        // equality, so unrelated recompositions reuse the same ListItems.
        val items = remember(destinations, selectedDestination) {
            destinations.toUiItems(selectedDestination)
        }
        // weight(1f) gives the list all height left over after the title, spacers and button, so
        // the button stays at the bottom and the list scrolls inside the remaining space.
        Data(
            items = items,
            onDestinationClicked = onDestinationClicked,
            modifier = Modifier.weight(1f)
        )
        Element.Space.Vertical.Lg()
        // The test tag gives UI tests a fixed handle on the continue button.
        Element.Button.Primary.Full(
            ctaText,
            onNextClicked,
            Modifier.testTag("withdraw:destination-selection-next-button")
        )
    }
}

@Composable
private fun Data(
    items: ListItems,
    onDestinationClicked: (Account.Destination) -> Unit,
    modifier: Modifier = Modifier
) {
    // selectableGroup marks the rows as one single-choice group for accessibility, and
    // verticalScroll lets the rows run past the weighted height.
    Column(
        modifier = modifier
            .selectableGroup()
            .verticalScroll(rememberScrollState()),
    ) {
        // Spacers go only between rows, never before the first, so three rows get two Md gaps.
        items.data.forEachIndexed { index, item ->
            if (index > 0) Element.Space.Vertical.Md()
            // Any DestinationListItem that is neither a section title nor an account row draws
            // nothing.
            when (item) {
                is DestinationListItem.SectionTitle -> {
                    SectionTitle(title = item, modifier = Modifier)
                }
                is DestinationListItem.AccountItem -> DestinationItem(
                    item = item,
                    onDestinationClicked = onDestinationClicked
                )
                else -> {}
            }
        }
    }
}

/**
 * The preview selects the first bank account and marks the second as not selectable, so one frame
 * shows a selected row beside a dimmed one.
 */
@Preview(showBackground = true)
@Composable
private fun LoadedReview() {
    GLUiTheme {
        val checking = Account.Bank(
            id = "1",
            name = "Checking ",
            number = ". . . 888",
            details = "1 day",
            image = Account.Image.Icon("bank"),
            balance = Account.Balance("0.00", "USD"),
            availableText = null,
            status = Account.Status.Active,
            isSelectable = true
        )
        DestinationAccountSelection(
            title = "Which account do you want to send money to?",
            ctaText = "Continue",
            selectedDestination = checking,
            destinations = SectionList(
                null,
                listOf(
                    Section(
                        title = "Bank accounts",
                        disclaimer = null,
                        accounts = listOf(
                            checking,
                            Account.Bank(
                                id = "2",
                                name = "Destination Name",
                                number = ". . . #####",
                                details = "# day",
                                image = Account.Image.Icon("bank"),
                                balance = Account.Balance("0.00", "USD"),
                                availableText = null,
                                status = Account.Status.Active,
                                isSelectable = false
                            )
                        )
                    )
                )
            ),
            onDestinationClicked = { },
            onNextClicked = { }
        )
    }
}

@Composable
private fun SectionTitle(
    title: DestinationListItem.SectionTitle,
    modifier: Modifier = Modifier
) {
    // The top padding is added to the Md spacer above every row except the first, which sets
    // section headings further apart than account rows.
    Element.Text.Title4(
        title.title,
        modifier.padding(top = GLUiTheme.spacing.lg)
    )
}

@Composable
private fun DestinationItem(
    item: DestinationListItem.AccountItem,
    onDestinationClicked: (Account.Destination) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One duration drives the border animation and the icon fade and scale, so they change
    // together.
    val animationDuration = 250
    // The animated value is used as a border width, not a shadow: it runs from 0 to 2dp over 250
    // ms when a row becomes selected, and back to 0 when it is deselected.
    val elevation by animateDpAsState(
        targetValue = if (item.selected) 2.dp else 0.dp,
        animationSpec = tween(animationDuration)
    )
    Element.Card.Flat(
        Modifier
            .then(
                modifier
                    .let {
                        // A border is attached only while the animated width is above zero, so an
                        // unselected card has none, and a deselected card loses its border only
                        // once the width has shrunk to 0.
                        if (elevation > 0.dp) it.border(
                            width = elevation,
                            color = GLUiTheme.colors.tertiary,
                            shape = GLUiTheme.shapes.card.flat.shape
                        )
                        else it
                    }
            ),
        PaddingValues(0.dp)
    ) {
        // The click passes this row's account to onDestinationClicked whatever its selectable
        // flag; in this function that flag only sets the row's opacity.
        val selectableModifier = Modifier.selectable(
            selected = item.selected,
            onClick = { onDestinationClicked(item.account) }
        )
        // Because the selectable modifier comes before the padding, the whole card area, padding
        // included, responds to taps.
        Row(
            modifier = Modifier
                .then(selectableModifier)
                .fillMaxWidth()
                .padding(DefaultCardPadding),
        ) {
            // Giving the info box the remaining width pushes the selection icon to the end of the
            // row.
            Box(modifier = Modifier.weight(1f)) {
                // Accounts whose selectable flag is false are drawn at half opacity.
                AccountInfo(
                    item.account.image,
                    item.account.name,
                    item.account.number,
                    item.account.detailsText,
                    Modifier.alpha(if (item.account.selectable) 1f else .50f)
                )
            }
            // The trailing icon is shown only on the selected row and fades and scales in or out
            // with the border.
            AnimatedVisibility(
                visible = item.selected,
                enter = fadeIn(animationSpec = tween(animationDuration)) + scaleIn(animationSpec = tween(animationDuration)),
                exit = fadeOut(animationSpec = tween(animationDuration)) + scaleOut(animationSpec = tween(animationDuration))
            ) {
                GLIcon(
                    icon = R.drawable.ic_action_navigation_more_vert,
                    size = 24.dp
                )
            }
        }
    }
}

// Flattens the sections into a title row followed by one row per account.
private fun SectionList<Account.Destination>.toUiItems(selectedDestination: Account): ListItems =
    ListItems(
        sections.flatMap { section ->
            mutableListOf<DestinationListItem>().apply {
                // Each section adds a title row, even if it has no accounts.
                add(DestinationListItem.SectionTitle(section.title))
                // Selection is decided by equality with selectedDestination. In the preview,
                // checking matches itself and the second bank account does not, so only the first
                // row is selected; if nothing matches, no row is.
                addAll(section.accounts.map { DestinationListItem.AccountItem(it, it == selectedDestination) })
            }
        }
    )
