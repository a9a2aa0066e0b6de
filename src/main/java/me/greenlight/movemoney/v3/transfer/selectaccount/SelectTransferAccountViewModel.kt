/*
 * Holds the state of an account-picker screen and turns account taps into one-shot selection
 * events. The title and sections are fixed once, from the navigation arguments. The public state
 * merges that base state with the latest event from the event queue, so the UI reads any pending
 * event from State itself. clearEvent hands an id to the queue so that it can drop the event once
 * it has been handled.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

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
import kotlinx.coroutines.launch
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.movemoney.navArgs
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.event.UiEventQueue

internal class SelectTransferAccountViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

  private val screenArgs: SelectTransferAccountScreenNavArgs = savedStateHandle.navArgs()
  private val uiEventQueue = UiEventQueue()

  private val _state = MutableStateFlow(
    State(
      title = screenArgs.args.title,
      sections = screenArgs.args.sections.toImmutableList(),
      uiEvent = null
    )
  )

  /**
   * The safe cast turns any event that is not a SelectAccountUiEvent into null. The upstream stays
   * active for 5 seconds after the last collector leaves, and until then the state shows the base
   * state with no event.
   */
  val state: StateFlow<State> = _state.combine(uiEventQueue.event) { state, event ->
    state.copy(sections = state.sections, uiEvent = event as? SelectAccountUiEvent)
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _state.value)

  private suspend fun emitUiEvent(event: SelectAccountUiEvent) {
    uiEventQueue.emitEvent(event)
  }

  fun clearEvent(id: Long) {
    viewModelScope.launch {
      uiEventQueue.clearEvent(id)
    }
  }

  fun onAccountClicked(account: SelectableAccount) {
    // The role comes from the nav args, not from the account, so every selection made on this
    // screen carries the same role.
    viewModelScope.launch {
      emitUiEvent(
        SelectAccountUiEvent.AccountSelected(
          accountId = account.id,
          accountRole = screenArgs.args.role
        )
      )
    }
  }

  interface Factory : AssistedViewModelFactory {
    fun create(savedStateHandle: SavedStateHandle): SelectTransferAccountViewModel
  }

  sealed class SelectAccountUiEvent : UiEvent() {
    data class AccountSelected(val accountId: String, val accountRole: AccountRole) :
      SelectAccountUiEvent()
  }

  internal data class State(
    val title: String,
    val sections: ImmutableList<AccountsSection>,
    val uiEvent: UiEvent?
  )
}
