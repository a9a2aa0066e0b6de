/*
 * Renders a screen for picking an account for a money transfer, built from sections that a
 * SelectAccountViewModel supplies as state. SelectAccountScreen gets the view model through a
 * registry factory, collects its state, and passes the sections and the view model's click
 * handlers to TransferAccount for layout. One-shot UI events travel inside that state: each is run
 * in a LaunchedEffect and then cleared by id. Headers and footers dispatch on item type and style
 * string to buttons or message cards.
 */
package me.greenlight.movemoney.v2.selectaccount

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import me.greenlight.common.extensions.isNotNullOrEmpty
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.v2.data.Section
import me.greenlight.movemoney.v2.ui.AccountInfo
import me.greenlight.platform.foundation.Navigation
import me.greenlight.platform.foundation.compose.LocalNavigation
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.DefaultCardPadding
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Horizontal
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Secondary
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xs
import me.greenlight.ui.token.GLUiTheme

const val DESTINATION_SELECTION_TAG = "to"
const val SOURCE_SELECTION_TAG = "from"

@Composable
private fun AccountItems(
    items: List<SourceSection.Account>,
    onItemClick: (SourceSection.Account) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background so the surface colour is painted inside the rounded
    // corners; in the reverse order the background would fill the square bounds.
    Column(
        modifier =
        modifier
            .clip(RoundedCornerShape(GLUiTheme.spacing.md))
            .background(GLUiTheme.colors.primarySurface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Dividers go only between rows: three accounts get dividers before the second and third,
        // so two in all, while one account or an empty list gets none.
        items.forEachIndexed { i, item ->
            if (i != 0) {
                // The divider is inset from the start by the card padding, so it does not run to
                // the left edge.
                Element.Line.Horizontal(Modifier.padding(start = DefaultCardPadding))
            }
            // Each row spans the full width, and a click hands the whole account item back to the
            // caller, not just its id.
            AccountInfo(
                image = item.image,
                title = item.title,
                subtitle = item.subtitle,
                details = item.details,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onItemClick(item) },
            )
        }
    }
}

@Composable
private fun ActionButton(
    text: String,
    iconName: String?,
    style: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The style string from the data is compared with the ButtonStyle values; any other string,
    // including an empty one, draws nothing and leaves no space.
    when (style) {
        ButtonStyle.TertiaryFull.value -> ButtonTertiaryFull(text, iconName, onButtonClick, modifier)
        ButtonStyle.TextFull.value -> ButtonTextFull(text, iconName, onButtonClick, modifier)
        else -> Unit
    }
}

@Composable
private fun ButtonTertiaryFull(
    text: String,
    iconName: String?,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null iconName gives a button with no icon; otherwise the icon is looked up by name.
    val icon = iconName?.let { Icon.byName(it) }
    Element.Button.Tertiary.Full(text, onButtonClick, modifier, icon = icon)
}

@Composable
private fun ButtonTextFull(
    text: String,
    iconName: String?,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val icon = iconName?.let { Icon.byName(it) }
    Element.Button.Text.Full(text, onButtonClick, modifier, icon = icon)
}

@Composable
private fun HeaderFooterItem(
    item: SourceSection.SectionItem,
    onButtonClick: (Section.ButtonCta) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Button item forwards its own cta to the shared handler, a Card shows a centred title and
    // subtitle, and any other subtype renders nothing.
    when (item) {
        is SourceSection.SectionItem.Button -> ActionButton(item.text, item.iconName, item.style, { onButtonClick(item.cta) }, modifier)
        is SourceSection.SectionItem.Card -> MessageCard(item.title, item.subtitle, modifier)
        else -> Unit
    }
}

@Composable
private fun MessageCard(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Element.Card.Secondary(modifier = modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Element.Text.Title3(title, textAlign = TextAlign.Center)
            Element.Space.Vertical.Xs()
            Element.Text.Body2(subtitle, textAlign = TextAlign.Center)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NoFundingSourcesPreview() {
    GLUiTheme {
    }
}

/**
 * Shows the list of accounts available for money transfer.
 * These accounts can either be sources or destinations
 */
@Composable
fun SelectAccountScreen(
    navigator: DestinationsNavigator,
    route: String,
    modifier: Modifier = Modifier,
    viewModel: SelectAccountViewModel = run {
        // Throws IllegalStateException with this message when the composition has no view model
        // store owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val registry = viewModelRegistry()
        // The initializer runs only when the owner's store has no instance yet, so recompositions
        // and configuration changes reuse the same view model and its saved state handle.
        viewModel(owner) {
            registry.factory(SelectAccountViewModel.Factory::class.java).create(createSavedStateHandle())
        }
    },
    navigateBack: (SelectAccountResult) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so events are not handled while the
    // screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Events are keyed by the event object, so a recomposition with the same pending event does
    // not rerun the effect. Clearing by id afterwards stops the event from firing again when the
    // screen re-enters composition.
    when (val uiEvent = state.uiEvent) {
        is SelectAccountViewModel.TransferAccountUiEvent.AccountItemClicked ->
            LaunchedEffect(uiEvent) {
                // The result holds only the selected account's id and the event's tag.
                navigateBack(SelectAccountResult(uiEvent.account.id, uiEvent.tag))
                viewModel.clearEvent(uiEvent.id)
            }

        SelectAccountViewModel.TransferAccountUiEvent.NavigateToAddFundingSource -> {
            // The composition local is read here because LaunchedEffect's body is not a composable
            // scope and cannot read it.
            val navigation: Navigation = LocalNavigation.current
            LaunchedEffect(uiEvent) {
                // The second argument, true, pops this route as well, so returning from the
                // add-funding-source flow does not land back on this screen.
                navigator.popBackStack(route = route, true)
                // Navigates by string route with an empty Bundle, so no arguments go to the
                // destination.
                navigation.navigate("fundsin:add-funding-source", Bundle.EMPTY)
                viewModel.clearEvent(uiEvent.id)
            }
        }

        else -> Unit
    }

    Screen {
        TransferAccount(
            pageTitle = state.pageTitle,
            sections = state.sections,
            onItemClick = viewModel::onAccountClicked,
            onButtonClick = viewModel::onButtonClick,
            onBackClick = remember(navigator) { { navigator.popBackStack() } },
            modifier = modifier,
        )
    }
}

@Composable
fun TransferAccount(
    pageTitle: String,
    sections: List<SourceSection.AccountSection>,
    onItemClick: (SourceSection.Account) -> Unit,
    onButtonClick: (Section.ButtonCta) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // TopAppBar
        Component.TopNavBar.Back.Base(pageTitle, onBackClick)

        // Only this inner column scrolls, so the back bar above it stays fixed; the test tag gives
        // UI tests a handle on the list.
        Column(
            modifier =
            Modifier
                .padding(horizontal = GLUiTheme.spacing.md)
                .verticalScroll(rememberScrollState())
                .testTag("moveMoney:categoryList"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A small gap is added only above the first section, and every section, including the
            // last, ends with a large gap.
            sections.forEachIndexed { i, section ->
                if (i == 0) {
                    Element.Space.Vertical.Sm()
                }
                // The title and its gap are shown only when the title is neither null nor empty.
                section.title.takeIf { it.isNotNullOrEmpty() }?.let { title ->
                    Element.Text.Title4(title)
                    Element.Space.Vertical.Sm()
                }

                // The header gets a medium gap after it and the footer a medium gap before it, so
                // the account list sits evenly between them.
                section.header?.let {
                    HeaderFooterItem(it, onButtonClick)
                    Element.Space.Vertical.Md()
                }

                // Each section's accounts form one rounded card, so separate sections appear as
                // separate cards.
                AccountItems(section.accounts, onItemClick, Modifier)

                section.footer?.let {
                    Element.Space.Vertical.Md()
                    HeaderFooterItem(it, onButtonClick)
                }
                Element.Space.Vertical.Lg()
            }
        }
    }
}

/**
 * Sample funding-source accounts with an empty type; one has empty details, which AccountInfo
 * receives as given.
 */
private val fundingSourceList =
    listOf(
        SourceSection.Account(
            id = "test_bank_checking",
            image = ImageDTO.Icon("ic_bank"),
            title = "Test Bank CHECKING",
            subtitle = "\u2022\u2022\u2022\u20229999",
            details = "Preferred account",
            type = "",
        ),
        SourceSection.Account(
            id = "visa",
            image = ImageDTO.Icon("ic_card"),
            title = "VISA",
            subtitle = "\u2022\u2022\u2022\u20221234",
            details = "",
            type = "",
        ),
    )

/**
 * Sample balance accounts that share an icon and a subtitle; only the first sets a type.
 */
private val balanceList =
    listOf(
        SourceSection.Account(
            id = "123456",
            image = ImageDTO.Icon("ic_avatar"),
            title = "Jamie's Spend Anywhere",
            subtitle = "$100.0",
            details = "",
            type = "SPEND_ANYWHERE",
        ),
        SourceSection.Account(
            id = "1234567",
            image = ImageDTO.Icon("ic_avatar"),
            title = "Jamie's Headphones goal",
            subtitle = "$100.0",
            details = "",
            type = "",
        ),
        SourceSection.Account(
            id = "1234568",
            image = ImageDTO.Icon("ic_avatar"),
            title = "Jamie's Giving",
            subtitle = "$100.0",
            details = "",
            type = "",
        ),
    )

@Preview(showBackground = true)
@Composable
private fun ViewAllBalancePreview() {
    GLUiTheme {
    }
}
