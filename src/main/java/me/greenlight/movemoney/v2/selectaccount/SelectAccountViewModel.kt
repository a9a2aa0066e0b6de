/*
 * Backs the account picker screen, which is built from navigation arguments read out of the
 * SavedStateHandle. A private MutableStateFlow holds the title and whether all balances are shown.
 * The public state merges it with the latest event from a UiEventQueue and recomputes the visible
 * sections on each emission. Account clicks and the add-funding button become one-off events,
 * while the expand button only flips the flag.
 */
package me.greenlight.movemoney.v2.selectaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.movemoney.navArgs
import me.greenlight.movemoney.v2.data.Section
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.event.UiEventQueue

class SelectAccountViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Declared before _state because _state's initializer calls calculateSections, which reads
     * screenArgs, and Kotlin runs property initializers in order.
     */
    private val screenArgs = navArgs(SelectAccountScreenNavArgs::class.java, savedStateHandle)
    private val uiEventQueue = UiEventQueue()

    data class State(
        val pageTitle: String,
        val sections: ImmutableList<SourceSection.AccountSection>,
        val showAllBalances: Boolean,
        val uiEvent: TransferAccountUiEvent?,
    )

    sealed class TransferAccountUiEvent : UiEvent() {
        object NavigateToAddFundingSource : TransferAccountUiEvent()
        class AccountItemClicked(
            val account: SourceSection.Account,
            val tag: String?,
        ) : TransferAccountUiEvent()
    }

    /**
     * The sections set here are replaced in state, which always recomputes them from
     * showAllBalances.
     */
    private val _state = MutableStateFlow(
        State(
            pageTitle = screenArgs.args.screenTitle,
            sections = calculateSections(expanded = false),
            showAllBalances = false,
            uiEvent = null,
        ),
    )

    /**
     * Events that are not a TransferAccountUiEvent become null. Sharing starts eagerly with
     * _state's value, so state holds a value before any collector appears.
     */
    val state: StateFlow<State> = combine(
        flow = _state,
        flow2 = uiEventQueue.event,
        transform = { state, uiEvent ->
            state.copy(
                sections = calculateSections(expanded = state.showAllBalances),
                uiEvent = uiEvent as? TransferAccountUiEvent,
            )
        },
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        _state.value,
    )

    /**
     * Only sections whose footer is an ExpandFamilyBalances button change. When collapsed they
     * keep just SPEND_ANYWHERE accounts, and when expanded they keep every account but lose the
     * footer, so the button disappears. For example, a section with three accounts, one of them
     * SPEND_ANYWHERE, shows one account plus the button, then three accounts and no button.
     */
    private fun calculateSections(expanded: Boolean): ImmutableList<SourceSection.AccountSection> {
        fun SourceSection.AccountSection.hasExpandFamilyBalancesButton(): Boolean =
            (footer as? SourceSection.SectionItem.Button)?.cta == Section.ButtonCta.ExpandFamilyBalances

        return screenArgs.args.sourceSectionList.map { sourceSection ->
            if (!expanded && sourceSection.hasExpandFamilyBalancesButton()) {
                sourceSection.copy(accounts = sourceSection.accounts.filter { it.type == "SPEND_ANYWHERE" })
            } else if (expanded && sourceSection.hasExpandFamilyBalancesButton()) {
                sourceSection.copy(footer = null)
            } else {
                sourceSection
            }
        }.toImmutableList()
    }

    private suspend fun emitUiEvent(uiEvent: TransferAccountUiEvent) {
        uiEventQueue.emitEvent(uiEvent)
    }

    /**
     * This is launched on viewModelScope, so the call returns before the queue has cleared the
     * event.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(id)
        }
    }

    fun onAccountClicked(account: SourceSection.Account) {
        viewModelScope.launch {
            // Carries the args' tag, which is null when none was passed.
            emitUiEvent(TransferAccountUiEvent.AccountItemClicked(account, screenArgs.args.tag))
        }
    }

    fun onButtonClick(cta: Section.ButtonCta) {
        when (cta) {
            // Nothing sets showAllBalances back to false, so expanding is one-way for this view
            // model.
            Section.ButtonCta.ExpandFamilyBalances -> _state.update { it.copy(showAllBalances = true) }
            Section.ButtonCta.AddFundingSource -> viewModelScope.launch {
                emitUiEvent(TransferAccountUiEvent.NavigateToAddFundingSource)
            }
            else -> Unit
        }
    }

    interface Factory : AssistedViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): SelectAccountViewModel
    }
}
