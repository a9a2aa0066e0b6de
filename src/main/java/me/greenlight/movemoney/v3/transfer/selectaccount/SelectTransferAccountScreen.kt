/*
 * Shows transfer accounts grouped into titled sections and hands the picked account back to the
 * previous destination. The public composable gets its view model from a registry factory,
 * collects its state and passes plain values and callbacks to a private stateless overload. That
 * overload draws a back-arrow top bar over a width-capped lazy list of rounded section cards. A
 * row click goes to the view model, and when the state then holds an AccountSelected event,
 * HandleUiEvent navigates back with the account id and role and clears that event by its id.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountViewModel.SelectAccountUiEvent
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Horizontal
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.DefaultCardPadding
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.token.GLUiTheme

@Composable
internal fun SelectTransferAccountScreen(
    navigator: ResultBackNavigator<SelectTransferAccountResult>,
    modifier: Modifier = Modifier,
    model: SelectTransferAccountViewModel = run {
        // Throws IllegalStateException with this message when no owner is in composition, because
        // viewModel needs an owner to scope the instance.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val registry = viewModelRegistry()
        // The initializer runs only when the owner has no stored instance, so recompositions reuse
        // the same model; createSavedStateHandle reads the saved state from the creation extras of
        // this scope.
        viewModel<SelectTransferAccountViewModel>(owner) {
            registry.factory(SelectTransferAccountViewModel.Factory::class.java).create(createSavedStateHandle())
        }
    },
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val state by model.state.collectAsStateWithLifecycle()

    // The event is read from state on every recomposition, so clearing it after it is handled
    // keeps one selection from navigating back more than once.
    HandleUiEvent(
        state.uiEvent,
        navigateBackWithResult = { navigator.navigateBack(it) },
        onEventHandled = { model.clearEvent(it) },
    )

    // The back arrow goes through the activity's dispatcher so it acts like system back; with no
    // dispatcher owner the click does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    SelectTransferAccountScreen(
        title = state.title,
        sections = state.sections,
        onAccountClick = { model.onAccountClicked(it) },
        navigateBack = { backDispatcher?.onBackPressed() },
        modifier = modifier,
    )
}

@Composable
private fun SelectTransferAccountScreen(
    title: String,
    sections: ImmutableList<AccountsSection>,
    onAccountClick: (SelectableAccount) -> Unit,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Screen {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Component.TopNavBar.Back.Base(title, navigateBack)

            Element.Space.Vertical.Md()

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The list is capped at MAX_WIDTH and the surrounding Box centers it, so on a
                // 1024dp-wide screen it stays narrow in the middle.
                LazyColumn(
                    Modifier.widthIn(max = MAX_WIDTH).padding(horizontal = GLUiTheme.spacing.md),
                ) {
                    // No key is given, so sections are tracked by position, and the null
                    // contentType puts every section in one reuse pool.
                    items(
                        items = sections,
                        contentType = { null },
                    ) {
                        Element.Text.Title4(it.title)
                        Element.Space.Vertical.Sm()
                        // Each section's accounts are converted to the ImmutableList that Accounts
                        // requires.
                        Accounts(it.accounts.toImmutableList(), onAccountClick)
                        Element.Space.Vertical.Md()
                    }
                }
            }
        }
    }
}

@Composable
private fun Accounts(
    items: ImmutableList<SelectableAccount>,
    onItemClick: (item: SelectableAccount) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(GLUiTheme.spacing.md))
            .background(GLUiTheme.colors.primarySurface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A divider goes before every row except the first, so three accounts get two lines, each
        // indented by DefaultCardPadding.
        items.forEachIndexed { i, item ->
            if (i != 0) Element.Line.Horizontal(Modifier.padding(start = DefaultCardPadding))
            // A null subtitle is passed on as an empty string.
            TransferAccountInfo(
                modifier = Modifier.fillMaxWidth(),
                image = item.image,
                title = item.title,
                subtitle = item.subtitle ?: "",
                badge = item.badge,
                onClick = { onItemClick(item) },
            )
        }
    }
}

@Composable
private fun HandleUiEvent(
    event: UiEvent?,
    navigateBackWithResult: (SelectTransferAccountResult) -> Unit,
    onEventHandled: (Long) -> Unit,
) {
    // Only AccountSelected is handled; any other event, or null, is ignored and stays in state
    // uncleared.
    when (event) {
        is SelectAccountUiEvent.AccountSelected -> {
            navigateBackWithResult(SelectTransferAccountResult(event.accountId, event.accountRole))
            // The event is cleared after the back navigation is requested.
            onEventHandled(event.id)
        }
    }
}

@Preview(
    widthDp = 1024,
)
@Composable
private fun SelectTransferAccountScreenPreview() {
    GLUiTheme {
    }
}
