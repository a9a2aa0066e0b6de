/*
 * Drives a setup screen that waits for SDK initialization before exposing where to go next. It
 * reads the "loading" and "deeplink" arguments from the saved state. The init block then checks
 * the dispatcher's current status. If the status is Successful, it copies the deeplink into the
 * state right away. Otherwise it registers itself as a listener and does the same when a later
 * Successful status arrives. The listener is detached when the view model is cleared.
 */
package me.greenlight.partner.ui.setup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.partner.startup.status.InitializationStatus
import me.greenlight.partner.startup.status.InitializationStatusListener
import me.greenlight.partner.startup.status.InitializationStatusUpdatesDispatcher

internal class SetUpViewModel(
  private val initializationStatusUpdatesDispatcher: InitializationStatusUpdatesDispatcher,
  private val savedStateHandle: SavedStateHandle
) : ViewModel(), InitializationStatusListener {

  /**
   * The state starts with the loading type and a null nextDeeplink. A null nextDeeplink means
   * initialization has not yet succeeded.
   */
  private val _state: MutableStateFlow<SetUpState> = MutableStateFlow(SetUpState(requireLoadingType()))
  val state = _state.asStateFlow()

  /**
   * This must stay declared above the init block, because initializers run in order and the init
   * block may read deeplink straight away.
   */
  private val deeplink: String = requireNextDeeplink()

  interface Factory : AssistedViewModelFactory {
    fun create(savedStateHandle: SavedStateHandle): SetUpViewModel
  }

  init {
    initializationStatusUpdatesDispatcher.getCurrentStatus().let { status ->
      when (status) {
        InitializationStatus.NotInitialized -> {
          // Throws IllegalStateException while the view model is being built, so an uninitialized
          // SDK fails immediately.
          error("GreenlightSDK#init not called")
        }
        InitializationStatus.Successful -> {
          updateStateWithNextDeeplinkDestination()
        }
        else -> initializationStatusUpdatesDispatcher.attachListener(listener = this)
      }
    }
  }

  /**
   * Both lookups throw NullPointerException when the argument is absent.
   */
  private fun requireLoadingType() = savedStateHandle.get<String>("loading")!!
  private fun requireNextDeeplink() = savedStateHandle.get<String>("deeplink")!!

  private fun updateStateWithNextDeeplinkDestination() {
    _state.update {
      it.copy(nextDeeplink = deeplink)
    }
  }

  override fun onCleared() {
    initializationStatusUpdatesDispatcher.detachListener(listener = this)
    super.onCleared()
  }

  /**
   * Only Successful changes the state; every other status is ignored.
   */
  override fun onStatus(newStatus: InitializationStatus) {
    when (newStatus) {
      InitializationStatus.Successful -> {
        updateStateWithNextDeeplinkDestination()
      }
      else -> Unit
    }
  }
}
