/*
 * Runs a request-money screen: it loads screen details from the repository into a State.Data, lets
 * the user pick an amount, note and picture, then checks the selections and submits the request.
 * The private _state holds the form. The public state combines it with the current queued UiEvent,
 * recomputes addPictureButtonVisible and copies note and picture info into SavedStateHandle, where
 * loadInfo reads them back. One-off navigation and toasts travel through UiEventQueue and are
 * removed with clearEvent. Handlers that read or edit the form cast to State.Data, so they must
 * only run after loading has succeeded.
 */
package me.greenlight.movemoney.v3.requestmoney

import android.net.Uri
import androidx.compose.runtime.Immutable
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import me.greenlight.common.extensions.isZero
import me.greenlight.common.extensions.orNullIf
import me.greenlight.common.utils.GLLog
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.amountgrid.cannedAmounts
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v2.LogTag
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyDTO.Item.SelectableAccount
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyDTO.NavBarItem
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyDTO.Section
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.event.UiEventQueue
import me.greenlight.ui.util.UiMessage

internal class RequestMoneyViewModel(
    private val repository: RequestMoneyRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds one-off events such as navigation and toasts. Its event flow is merged into state, so
     * the screen sees each event as State.uiEvent until clearEvent removes it.
     */
    private val uiEventQueue = UiEventQueue()

    /**
     * Starts as Loading. The init block calls loadInfo, which replaces it with Data or Error.
     */
    private val _state = MutableStateFlow<State>(State.Loading())

    /**
     * Emits again whenever either the form or the queued event changes. The queued event is
     * narrowed with a safe cast, so a UiEvent that is not an Event becomes null. With stateIn and
     * WhileSubscribed(5_000), this pipeline runs only while the UI collects it, plus a five-second
     * grace period.
     */
    val state: StateFlow<State> = combine(
        _state,
        uiEventQueue.event
    ) { state, event ->
        val uiEvent = event as? Event
        // Error is passed through unchanged, so any event queued while in Error does not reach the
        // screen through state.
        when (state) {
            is State.Data -> state.copy(
                addPictureButtonVisible = resolveCardId(state) != null,
                uiEvent = uiEvent
            )
            is State.Loading -> state.copy(uiEvent = uiEvent)
            is State.Error -> state
        }
    }
        .onEach { state ->
            if (state is State.Data) {
                // These writes are the only source loadInfo restores note and picture from.
                // Because they sit upstream of stateIn, they happen only while state is being
                // collected.
                savedStateHandle[KEY_NOTE] = state.note
                savedStateHandle[KEY_PICTURE_INFO] = state.pictureInfo
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), _state.value)

    /**
     * Throws ClassCastException when the state is Loading or Error. Callers depend on the UI only
     * invoking them on the data screen.
     */
    private fun asData(state: State): State.Data = state as State.Data

    private fun emitUiEvent(uiEvent: Event) {
        // The event is emitted in a new coroutine, so it reaches the queue after the caller
        // returns rather than inline.
        viewModelScope.launch { uiEventQueue.emitEvent(uiEvent) }
    }

    init {
        loadInfo()
    }

    fun loadInfo() {
        // Resetting to Loading first means a retry from the error screen shows loading again.
        _state.update { State.Loading() }
        viewModelScope.launch {
            repository.getScreenDetails()
                .onFailure { error ->
                    loge("Error loading send money screen. Reason: ${error.message}")
                    // A failed load replaces the whole state. Calling loadInfo again is the way
                    // back to Data.
                    _state.update { State.Error() }
                }.onSuccess { screenDetail ->
                    val note = savedStateHandle.get<String>(KEY_NOTE)
                    // Only note and picture survive a reload or process recreation. The amount and
                    // both accounts always start unselected.
                    val pictureInfo = savedStateHandle.get<PictureInfo>(KEY_PICTURE_INFO)
                    _state.update {
                        // The grid is the canned amounts followed by a Custom tile at zero, which
                        // the keypad later fills in.
                        State.Data(
                            amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                            maximumAllowedAmount = screenDetail.keypadAllowedAmount,
                            selectedAmount = null,
                            selectedSourceErrorLabel = null,
                            selectedDestinationErrorLabel = null,
                            pageTitle = "Request money",
                            navBarTrailingItem = screenDetail.navBarTrailingItem,
                            unselectedBalanceText = screenDetail.unselectedBalanceText,
                            ctaText = "Request",
                            sourcePageTitle = "Request money from",
                            destinationPageTitle = "Request money to",
                            keypadCtaText = screenDetail.keypadCtaText,
                            keypadPageTitle = screenDetail.keypadPageTitle,
                            addNoteCtaText = screenDetail.addNoteCtaText,
                            uiEvent = null,
                            source = screenDetail.sourceSections.toImmutableList(),
                            destination = screenDetail.destinationSections.toImmutableList(),
                            selectedSourceAccount = null,
                            selectedDestinationAccount = null,
                            requestInProgress = false,
                            childCardId = screenDetail.childCardId,
                            addPictureButtonVisible = false,
                            pictureInfo = pictureInfo,
                            note = note,
                            dialog = null,
                        )
                    }
                }
        }
    }

    /**
     * The UI calls this once it has handled an event, so the same event is not delivered again
     * through state.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch { uiEventQueue.clearEvent(id) }
    }

    fun onFromClicked() {
    }

    fun onToClicked() {
    }

    /**
     * A Custom tile leaves the state untouched and opens the keypad seeded with that tile's
     * amount. The result returns through onCustomAmountEntered.
     */
    fun onAmountSelected(amount: SelectableAmount) {
        val currentState = asData(_state.value)
        if (amount is SelectableAmount.Custom) {
            emitUiEvent(
                Event.NavigateToKeypad(
                    initialAmount = amount.amount,
                    minimumAmount = BigDecimal.ZERO,
                    minLoadLimitErrorMessage = "",
                    keypadTitle = currentState.keypadPageTitle,
                    keypadCtaText = currentState.keypadCtaText,
                    maxAllowedAmount = currentState.maximumAllowedAmount
                )
            )
        } else {
            // Choosing a canned amount also rebuilds the grid with a zero Custom tile, which drops
            // any custom value entered earlier.
            _state.update {
                asData(it).copy(
                    amounts = cannedAmounts.add(SelectableAmount.Custom(BigDecimal.ZERO)),
                    selectedAmount = amount,
                )
            }
        }
    }

    fun onCustomAmountEntered(amountEntered: BigDecimal) {
        _state.update {
            val state = asData(it)

            // This one wrapper is used both to choose the selection and to rebuild the grid around
            // it.
            val customAmount = SelectableAmount.Custom(amountEntered)
            // A zero entry clears a custom selection and keeps any other selection as it is.
            val selectedAmount = when {
                // Example: with Custom(25) selected, entering 0 leaves no amount selected. With a
                // canned amount selected, entering 0 keeps that canned amount.
                amountEntered.isZero() && state.selectedAmount is SelectableAmount.Custom -> null
                amountEntered.isZero() -> state.selectedAmount
                else -> customAmount.getSelectedCannedAmount()
            }

            state.copy(
                amounts = customAmount.getCannedAmounts(selectedAmount),
                selectedAmount = selectedAmount
            )
        }
    }

    fun onSourceSelected(accountId: String) {
    }

    fun onDestinationSelected(accountId: String) {
    }

    fun onNoteClicked() {
        val currentState = asData(_state.value)
        // The note can be null, meaning none has been entered yet.
        emitUiEvent(
            Event.NavigateAddNote(
                currentNote = currentState.note
            )
        )
    }

    fun onNoteChanged(note: String) {
        _state.update {
            // An empty string is stored as null, so clearing the note removes it from the submit
            // request. A whitespace-only note is kept.
            asData(it).copy(
                note = note.orNullIf { it == "" }
            )
        }
    }

    fun onPictureClicked() {
        val currentState = asData(_state.value)
        // The !! throws if childCardId is not a whole number. The button is shown only when
        // resolveCardId is non-null, and this handler assumes that.
        emitUiEvent(
            Event.NavigateAddPicture(
                cardId = resolveCardId(currentState)!!,
                currentPictureInfo = currentState.pictureInfo
            )
        )
    }

    fun onPictureChanged(info: PictureInfo?) {
        _state.update {
            // Passing null removes the attached picture.
            asData(it).copy(
                pictureInfo = info
            )
        }
    }

    fun onNavBarItemClicked(item: NavBarItem) {
        navigateToDeepLink(item.deeplink)
    }

    private fun navigateToDeepLink(deepLink: String) {
        // A deeplink that fails to parse is only logged, and no navigation event is emitted.
        runCatching { deepLink.toUri() }
            .onFailure { throwable -> GLLog.e(TAG, "Failed to parse deeplink $throwable") }
            .onSuccess { parsedDeeplink -> emitUiEvent(Event.NavigateToDeepLink(deeplink = parsedDeeplink)) }
    }

    /**
     * For example, "123" gives 123, while "" or "12a" gives null, which hides the add-picture
     * button.
     */
    private fun resolveCardId(state: State.Data): Int? = state.childCardId.toIntOrNull()

    fun initiateTransaction() {
        val currentState = asData(_state.value)
        // Nothing is sent unless validation passes. A failed validation instead shows a dialog or
        // error labels.
        if (validateSelectedValues(currentState)) {
            submitTransaction()
        }
    }

    private fun validateSelectedValues(state: State.Data): Boolean {
        val amount = state.selectedAmount
        // The amount is checked first. When it is missing, only the dialog appears and the account
        // error labels are left as they were.
        if (amount == null) {
            _state.update {
                asData(it).copy(
                    dialog = Dialog.AmountNotSelected(
                        title = UiMessage(R.string.money_v2_dialog_select_amount_title),
                        description = UiMessage(R.string.money_v2_dialog_select_amount_message),
                        ctaText = UiMessage(R.string.money_v2_dialog_cta_ok_button_text)
                    )
                )
            }
            return false
        } else if (state.selectedSourceAccount == null || state.selectedDestinationAccount == null) {
            // Each label is set for a missing account and cleared for a present one. Example:
            // source chosen, destination missing gives a null source label and a message on the
            // destination.
            val sourceError = getSelectedAccountError(state.selectedSourceAccount)
            val destError = getSelectedAccountError(state.selectedDestinationAccount)
            _state.update {
                asData(it).copy(
                    selectedSourceErrorLabel = sourceError,
                    selectedDestinationErrorLabel = destError
                )
            }
            return false
        }

        return true
    }

    private fun submitTransaction() {
        // This snapshot is taken before the request. The success update below copies from the
        // current state, so edits made while the request runs are kept.
        val state = asData(_state.value)
        // The lambda ignores the current value and writes a copy of the snapshot.
        _state.update {
            state.copy(
                requestInProgress = true
            )
        }

        viewModelScope.launch {
            // Validation has just confirmed that the snapshot holds an amount and both accounts,
            // which the !! operators rely on.
            repository.submitRequest(
                sourceAccount = state.selectedSourceAccount!!,
                destinationAccount = state.selectedDestinationAccount!!,
                amount = state.selectedAmount!!.amount,
                note = state.note,
                pictureUuid = state.pictureInfo?.uuid
            )
                .onFailure { error ->
                    GLLog.e(TAG, "Failed to submit request: $error")
                    // A transport failure replaces the form with Error, and the entered values are
                    // lost from the state.
                    _state.update { State.Error() }
                }
                .onSuccess { response ->
                    _state.update {
                        // The state may have left Data while the request ran, for example if
                        // loadInfo was called. In that case it is left alone.
                        if (it is State.Data) it.copy(
                            requestInProgress = false
                        ) else it
                    }

                    // Only a Success response finishes the screen. An Error response keeps the
                    // form and shows its message as a toast.
                    when (response) {
                        is RequestMoneyDTO.Submit.Response.Success -> {
                            emitUiEvent(Event.ShowSuccessToast(UiMessage(response.message)))
                            emitUiEvent(Event.FinishCompleted)
                        }
                        is RequestMoneyDTO.Submit.Response.Error -> emitUiEvent(Event.ShowErrorToast(UiMessage(response.message)))
                    }
                }
        }
    }

    fun dismissDialog() {
        // Also clears the AmountNotSelected dialog set during validation.
        _state.update { state ->
            asData(state).copy(dialog = null)
        }
    }

    sealed class Dialog {
        data class AmountNotSelected(val title: UiMessage, val description: UiMessage, val ctaText: UiMessage) : Dialog()
    }

    /**
     * Every state exposes a page title and an optional event, so the screen can read them without
     * knowing which state it has.
     */
    @Immutable
    sealed class State {
        abstract val pageTitle: String
        abstract val uiEvent: Event?

        data class Loading(override val uiEvent: Event? = null, override val pageTitle: String = "") : State()

        /**
         * The full form. Titles and labels come from the repository or from fixed text set in
         * loadInfo, while the selections change through the handlers.
         */
        data class Data(
            val amounts: ImmutableList<SelectableAmount>,
            val selectedAmount: SelectableAmount?,
            override val pageTitle: String,
            val navBarTrailingItem: NavBarItem,
            val selectedSourceAccount: SelectableAccount?,
            val selectedDestinationAccount: SelectableAccount?,
            val selectedSourceErrorLabel: UiMessage?,
            val selectedDestinationErrorLabel: UiMessage?,
            val unselectedBalanceText: String,
            val ctaText: String,
            val sourcePageTitle: String,
            val destinationPageTitle: String,
            val keypadPageTitle: String,
            val keypadCtaText: String,
            val addNoteCtaText: String,
            val maximumAllowedAmount: BigDecimal,
            val source: ImmutableList<Section>,
            val destination: ImmutableList<Section>,
            val requestInProgress: Boolean,
            val childCardId: String,
            val addPictureButtonVisible: Boolean,
            val pictureInfo: PictureInfo?,
            val note: String?,
            val dialog: Dialog?,
            override val uiEvent: Event?
        ) : State()

        /**
         * Carries no form data, so recovering from it requires loadInfo.
         */
        data class Error(override val uiEvent: Event? = null, override val pageTitle: String = "") : State()
    }

    sealed class Event : UiEvent() {
        object ClickContactSupport : Event()

        data class NavigateAddNote(val currentNote: String?) : Event()

        data class NavigateToDeepLink(val deeplink: Uri) : Event()

        data class NavigateToKeypad(
            val initialAmount: BigDecimal,
            val minimumAmount: BigDecimal,
            val minLoadLimitErrorMessage: String,
            val keypadTitle: String,
            val keypadCtaText: String,
            val maxAllowedAmount: BigDecimal
        ) : Event()

        data class NavigateToSelectSource(val pageTitle: String, val sections: List<RequestMoneyDTO.Item>) : Event()

        data class NavigateToSelectDestination(val pageTitle: String, val sections: List<RequestMoneyDTO.Item>) : Event()

        /**
         * cardId is the parsed childCardId from resolveCardId.
         */
        data class NavigateAddPicture(val cardId: Int, val currentPictureInfo: PictureInfo?) : Event()

        object FinishCompleted : Event()

        object RunHapticsFeedback : Event()

        data class ShowInfoToast(val message: UiMessage) : Event()

        data class ShowSuccessToast(val message: UiMessage) : Event()

        data class ShowErrorToast(val message: UiMessage) : Event()
    }

    interface Factory : AssistedViewModelFactory {
        /**
         * The SavedStateHandle is supplied when the view model is created, while the repository
         * comes from the assisted factory's injection.
         */
        fun create(savedStateHandle: SavedStateHandle): RequestMoneyViewModel
    }

    /**
     * Returns the select-a-balance message only when no account is selected, and null otherwise.
     */
    private fun getSelectedAccountError(sourceAccount: SelectableAccount?): UiMessage? {
        return when (sourceAccount) {
            null -> UiMessage(R.string.money_v2_select_a_balance_message)
            else -> null
        }
    }

    /**
     * Each log helper tags its entry with the move-money flow properties from
     * LogTag.MoneyMoveFlow.send().
     */
    private fun logd(msg: String, props: Map<String, Any?> = emptyMap()) =
        GLLog.d(TAG, msg, props + LogTag.MoneyMoveFlow.send())

    private fun loge(msg: String, props: Map<String, Any?> = emptyMap()) =
        GLLog.e(TAG, msg, props + LogTag.MoneyMoveFlow.send())

    private fun logi(msg: String, props: Map<String, Any?> = emptyMap()) =
        GLLog.i(TAG, msg, props + LogTag.MoneyMoveFlow.send())

    private fun logw(msg: String, props: Map<String, Any?> = emptyMap()) =
        GLLog.w(TAG, msg, props + LogTag.MoneyMoveFlow.send())

    companion object {
        private const val TAG = "RequestMoneyViewModel"

        // Saved state keys
        private const val KEY_NOTE = "saved-state:key:note"

        private const val KEY_PICTURE_INFO = "saved-state:key:picture-info"
    }

}
