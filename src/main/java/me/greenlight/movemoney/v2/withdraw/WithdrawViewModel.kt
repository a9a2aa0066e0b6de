/*
 * Drives a money-withdrawal flow by merging four inputs into one State stream for the UI: the
 * repository's loading and response state, the user's screen and account choices, the typed amount
 * and a queue of one-off UI events. An init collector re-derives the screen and the selected
 * accounts each time the repository delivers a successful response, and keeps earlier choices
 * while they are still selectable. Keypad input goes through AmountHolder, capped by the
 * destination balance, and rejected input queues a shake event. Navigation runs
 * DestinationSelection, Keypad, Review, gated by validateNavigation. requestWithdraw sends the
 * chosen source, destination and amount to the repository and turns failures into toast events.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.amount.Amount
import me.greenlight.movemoney.ui.amount.AmountHolder
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.movemoney.v2.withdraw.data.SectionList
import me.greenlight.ui.event.UiEventQueue

class WithdrawViewModel @Inject constructor(
    private val amountHolder: AmountHolder,
    private val withdrawRepository: WithdrawRepository
) : ViewModel() {

    /**
     * Choices held locally by the view model: the current screen and the selected accounts.
     * Repository data never replaces these directly; it only feeds the recalculations in the init
     * collector and the fallbacks in toState.
     */
    data class InternalState(
        val screen: WithdrawScreen,
        val selectedSource: Account.Source?,
        val selectedDestination: Account.Destination?
    )

    /**
     * Holds the pending one-off UI event. It feeds the combined state, so every State variant
     * carries the current event until clearEvent removes it by id.
     */
    private val uiEventQueue = UiEventQueue()

    init {
        /**
         * Only successful Data responses change InternalState. Loading, error, in-progress and
         * finished states leave the user's screen and selections untouched. Running this on every
         * new response is what fills selectedSource and selectedDestination, which withdraw needs
         * even if the user never picks an account.
         */
        viewModelScope.launch {
            withdrawRepository.state
                .filterIsInstance<WithdrawRepository.State.Data>()
                .collect { data ->
                    val response = data.response
                    if (response is WithdrawalResponse.Success) {
                        _state.update { internalState ->
                            internalState.copy(
                                screen = calculateScreen(internalState, response),
                                selectedSource = calculateSelectedSource(internalState.selectedSource, response),
                                selectedDestination = calculateSelectedDestination(
                                    internalState.selectedDestination,
                                    response
                                )
                            )
                        }
                    }
                }
        }
    }

    internal val _state = MutableStateFlow(
        InternalState(
            screen = WithdrawScreen.DestinationSelection,
            selectedSource = null,
            selectedDestination = null
        )
    )
    /**
     * Emits again whenever any of the four flows changes, so typing a digit or queueing an event
     * rebuilds the whole State. Events that are not WithdrawUiEvent are mapped to null.
     */
    val state: StateFlow<State> = combine(
        _state,
        withdrawRepository.state,
        amountHolder.amount,
        uiEventQueue.event,
    ) { internalState, withdrawalState, amount, event ->
        val uiEvent = event as? WithdrawUiEvent
        when (withdrawalState) {
            WithdrawRepository.State.Initialized -> State.Initialized(
                uiEvent = uiEvent
            )
            WithdrawRepository.State.Loading -> State.Loading(uiEvent = uiEvent)
            WithdrawRepository.State.Error -> State.Error(uiEvent = uiEvent)
            is WithdrawRepository.State.WithdrawFinished -> {
                State.Complete(
                    status = withdrawalState.withdrawalFulfillmentResponse.status.type,
                    message = withdrawalState.withdrawalFulfillmentResponse.message,
                    uiEvent = uiEvent
                )
            }
            else -> {
                // This branch is reached only for Data and WithdrawInProgress, because the
                // branches above handle every other repository state. Both carry the last
                // response, so the screen stays populated while a withdrawal runs.
                val response = when (withdrawalState) {
                    is WithdrawRepository.State.Data -> withdrawalState.response
                    is WithdrawRepository.State.WithdrawInProgress -> withdrawalState.response
                    else -> throw NoWhenBranchMatchedException()
                }
                toState(
                    response = response,
                    withdrawalState = withdrawalState,
                    internalState = internalState,
                    amount = amount,
                    uiEvent = uiEvent
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), State.Initialized(null))

    /**
     * If a destination is already chosen, the current screen is kept. Otherwise the keypad is
     * opened directly only when the response holds exactly one destination account, counted across
     * all sections and including non-selectable ones. For example, sections holding 1 and 0
     * accounts give a total of 1, so the keypad opens; 2 accounts keep DestinationSelection.
     */
    internal fun calculateScreen(
        internalState: InternalState,
        response: WithdrawalResponse.Success
    ): WithdrawScreen {
        return if (internalState.selectedDestination != null) {
            internalState.screen
        } else if (accounts(response.destination).size == 1) {
            WithdrawScreen.Keypad
        } else {
            WithdrawScreen.DestinationSelection
        }
    }

    /**
     * Flattens every section's accounts into a single list in section order, without filtering or
     * removing duplicates.
     */
    private fun <A : Account> accounts(selectionList: SectionList<A>): List<A> =
        selectionList.sections.fold(mutableListOf()) { list, section ->
            list.addAll(section.accounts)
            list
        }

    private fun <A : Account> selectableAccounts(selectionList: SectionList<A>): List<A> =
        accounts(selectionList).filter { it.selectable }

    /**
     * A previous choice survives only if an account with the same id is selectable in the new
     * response. In that case the fresh account object from the response is returned, so balances
     * and labels are up to date. Otherwise the response's own default selection is used, which may
     * be null.
     */
    internal fun calculateSelectedDestination(
        selectedDestination: Account.Destination?,
        response: WithdrawalResponse.Success
    ): Account.Destination? {
        return if (selectedDestination != null) {
            selectableAccounts(response.destination).firstOrNull { it.id == selectedDestination.id }
                ?: response.selectedDestination()
        } else {
            response.selectedDestination()
        }
    }

    /**
     * Same rule as calculateSelectedDestination, applied to source accounts.
     */
    internal fun calculateSelectedSource(
        selectedSource: Account.Source?,
        response: WithdrawalResponse.Success
    ): Account.Source? {
        return if (selectedSource != null) {
            selectableAccounts(response.source).firstOrNull { it.id == selectedSource.id }
                ?: response.selectedSource()
        } else {
            response.selectedSource()
        }
    }

    /**
     * The limit passed to AmountHolder is the availableAmount of the State snapshot at the moment
     * the coroutine runs. If the digit is refused, a shake animation is requested.
     */
    fun addAmountDigit(digit: Int) {
        viewModelScope.launch {
            val state = state.value
            if (state is State.Data) {
                amountHolder.addAmountDigit(
                    digit,
                    state.availableAmount
                ).onFailure {
                    requestShakeAmountAnimation()
                }
            } else {
                GLLog.w(TAG, "Trying to add a digit when the data is not loaded yet")
            }
        }
    }

    fun addDecimalPoint() {
        viewModelScope.launch {
            val state = state.value
            if (state is State.Data) {
                amountHolder.addDecimalPoint(
                    state.availableAmount
                ).onFailure {
                    GLLog.d(TAG, "Failed to add decimal point: ${it.message.orEmpty()}")
                    requestShakeAmountAnimation()
                }
            } else {
                GLLog.w(TAG, "Trying to add a decimal point when the data is not loaded yet")
            }
        }
    }

    /**
     * The UI calls this after it has handled an event, so the same event is not delivered again on
     * the next emission.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(id)
        }
    }

    /**
     * Exceptions are logged and swallowed here; any visible failure must come through the
     * repository's state flow.
     */
    fun loadInfo() {
        viewModelScope.launch {
            try {
                withdrawRepository.loadInfo()
            } catch (ex: Exception) {
                GLLog.w(TAG, "Error loading withdrawal info. Reason: ${ex.message}")
            }
        }
    }

    /**
     * Only the screen changes. If validation fails, a log entry is the only result, plus the shake
     * that validateNavigation may queue.
     */
    fun navigate(screen: WithdrawScreen) {
        viewModelScope.launch {
            validateNavigation(state.value, screen).onSuccess {
                _state.update {
                    it.copy(screen = screen)
                }
            }.onFailure {
                GLLog.e(TAG, "Failed to navigate: ${it.message}")
            }
        }
    }

    /**
     * The link-account and no-eligible-account screens have no inner steps, so going back closes
     * the flow straight away. While data is still loading, the press is ignored.
     */
    fun navigateBack() {
        val uiState = state.value
        when (uiState) {
            is State.NoLinkedAccount,
            is State.NoEligibleAccount -> {
                viewModelScope.launch {
                    emitUiEvent(FinishFlow())
                }
                return
            }
            !is State.Data -> {
                GLLog.w(TAG, "Trying to navigate back when the data is not loaded yet")
                return
            }
            else -> Unit
        }
        when (uiState.screen) {
            WithdrawScreen.Keypad -> {
                // With exactly one destination account, calculateScreen skipped the selection
                // screen, so going back from the keypad also closes the flow. The screen still
                // changes to DestinationSelection before FinishFlow is emitted.
                navigate(WithdrawScreen.DestinationSelection)
                if (accounts(uiState.destinations).size == 1) {
                    viewModelScope.launch {
                        emitUiEvent(FinishFlow())
                    }
                }
            }
            WithdrawScreen.Review -> {
                navigate(WithdrawScreen.Keypad)
            }
            else -> {
                viewModelScope.launch {
                    emitUiEvent(FinishFlow())
                }
            }
        }
    }

    fun removeLast() {
        viewModelScope.launch {
            amountHolder.removeLast().onFailure {
                requestShakeAmountAnimation()
            }
        }
    }

    fun requestWithdraw() {
        viewModelScope.launch {
            withdraw()
        }
    }

    /**
     * The amount is cleared because availableAmount comes from the destination's balance, so an
     * amount typed for the previous destination may exceed the new limit.
     */
    fun setDestination(account: Account.Destination) {
        _state.update {
            it.copy(selectedDestination = account)
        }
        amountHolder.clear()
    }

    fun setSource(account: Account.Source) {
        _state.update {
            it.copy(selectedSource = account)
        }
    }

    /**
     * Only Bank accounts have a balance. Reaching this with a Prepaid account throws, and because
     * toState calls this for the selected destination, that exception propagates out of the
     * combine transform.
     */
    private fun balance(account: Account): BigDecimal =
        when (account) {
            is Account.Bank -> BigDecimal(account.balance.value)
            is Account.Prepaid -> {
                GLLog.e(TAG, "Prepaid account cannot have balance")
                throw IllegalStateException("Prepaid account cannot have balance")
            }
        }

    private suspend fun emitUiEvent(uiEvent: WithdrawUiEvent) {
        uiEventQueue.emitEvent(uiEvent)
    }

    private suspend fun requestShakeAmountAnimation() {
        // Don't queue another shake while one is still pending
        val currentValue = uiEventQueue.event.first()
        if (currentValue is ShakeAmountAnimation) {
            return
        }
        emitUiEvent(ShakeAmountAnimation())
    }

    private fun toState(
        response: WithdrawalResponse,
        withdrawalState: WithdrawRepository.State,
        internalState: InternalState,
        amount: Amount,
        uiEvent: WithdrawUiEvent?
    ): State =
        when (response) {
            is WithdrawalResponse.Success -> {
                // Uses the user's choice when present and otherwise the response default, so Data
                // can be built before the init collector has written the selections. If either
                // account is still missing, the state becomes Error instead of Data.
                val selectedSource =
                    internalState.selectedSource ?: response.selectedSource()
                val selectedDestination =
                    internalState.selectedDestination ?: response.selectedDestination()
                if (selectedSource == null || selectedDestination == null) {
                    GLLog.e(TAG, "Withdrawal response is success but has no selected source or destination")
                    State.Error(uiEvent = uiEvent)
                } else {
                    // amount prefixes the raw typed text with a dollar sign, so "12." is displayed
                    // as "$12.". withdrawInProgress is true only while the repository reports
                    // WithdrawInProgress, and validateNavigation relies on it to block navigation.
                    State.Data(
                        amount = "\$${amount.raw}",
                        availableAmount = balance(selectedDestination),
                        selectedSource = selectedSource,
                        selectedDestination = selectedDestination,
                        destinations = response.destination,
                        screen = internalState.screen,
                        withdrawCtaText = response.withdrawCtaText,
                        keypadCtaText = response.keypadCtaText,
                        infoUrl = response.helpUrl,
                        disclaimer = response.disclaimer,
                        destinationPageTitle = response.destinationPageTitle,
                        destinationSelectionCtaText = response.destinationSelectionCtaText,
                        selectedDestinationTitle = response.destination.name ?: "",
                        withdrawInProgress = withdrawalState is WithdrawRepository.State.WithdrawInProgress,
                        topNavTitle = when (internalState.screen) {
                            // The destination selection screen shows no top navigation title;
                            // every other screen shows the response's pageTitle.
                            WithdrawScreen.DestinationSelection -> ""
                            else -> response.pageTitle
                        },
                        uiEvent = uiEvent
                    )
                }
            }
            is WithdrawalResponse.NoLinkedAccount -> {
                GLLog.i(TAG, "Withdrawal response has no linked account")
                State.NoLinkedAccount(
                    pageTitle = response.pageTitle,
                    linkAccountTitle = response.linkAccountTitle,
                    linkAccountSubtitle = response.linkAccountSubtitle,
                    linkAccountCtaText = response.linkAccountCtaText,
                    helpTitle = response.helpTitle,
                    helpText = response.helpText,
                    helpCustomerSupportText = response.helpCustomerSupportText,
                    uiEvent = uiEvent
                )
            }
            is WithdrawalResponse.NoEligibleAccount -> {
                GLLog.i(TAG, "Withdrawal response has no eligible account")
                State.NoEligibleAccount(
                    pageTitle = response.pageTitle,
                    pageSubtitle = response.pageSubtitle,
                    helpTitle = response.helpTitle,
                    helpText = response.helpText,
                    helpCustomerSupportText = response.helpCustomerSupportText,
                    ctaText = response.ctaText,
                    destinations = response.destination,
                    uiEvent = uiEvent
                )
            }
        }

    /**
     * Any navigation is refused while a withdrawal is running. Only Review has an extra check: the
     * amount must be above zero and no more than availableAmount. For example, with
     * availableAmount 50, an amount of 50.00 passes, while 50.01 or 0 queues a shake and fails.
     * Both comparisons use compareTo, so BigDecimal scale does not matter.
     */
    private suspend fun validateNavigation(state: State, screen: WithdrawScreen): Result<Unit> {
        if (state is State.Data && state.withdrawInProgress) {
            return Result.failure(Exception("Can't navigate while withdraw request is in progress"))
        }
        when (screen) {
            WithdrawScreen.Review -> {
                val currentAmount = amountHolder.amount.value
                // The cast assumes Review is requested only from a Data state; any other state
                // throws here.
                val data = state as State.Data

                if (currentAmount.value.compareTo(BigDecimal.ZERO) <= 0 ||
                    currentAmount.value > data.availableAmount
                ) {
                    requestShakeAmountAnimation()
                    return Result.failure(Exception("Can't navigate to Review: amount is invalid"))
                }
            }
            else -> Unit
        }
        return Result.success(Unit)
    }

    private suspend fun withdraw() {
        // Reads the selections from InternalState rather than from the displayed State, so this
        // relies on the init collector or the setters having filled them.
        val state = _state.value
        if (state.selectedSource == null) {
            GLLog.e(TAG, "Invalid state. Try to withdraw money but \"selectedSource\" is null")
            emitUiEvent(ShowErrorToast(R.string.withdraw_error_message))
            return
        }
        if (state.selectedDestination == null) {
            GLLog.e(TAG, "Invalid state. Try to withdraw money but \"selectedDestination\" is null")
            emitUiEvent(ShowErrorToast(R.string.withdraw_error_message))
            return
        }
        val amount = amountHolder.amount.value
        // Success needs no handling here, because the repository's state flow moves to
        // WithdrawFinished and the combined state turns into Complete. Only failures are mapped: a
        // rejection shows the server's message, and anything else shows the generic error string.
        runCatching {
            withdrawRepository.withdraw(
                state.selectedSource,
                state.selectedDestination,
                amount.value
            )
        }.onFailure {
            when (it) {
                is WithdrawRepository.RejectedStatusThrowable -> {
                    GLLog.w(TAG, "Withdrawal was rejected: ${it.message.orEmpty()}")
                    emitUiEvent(ShowRejectedToast(it.serverMessage))
                }
                else -> {
                    GLLog.w(TAG, "Couldn't complete withdrawal: ${it.message.orEmpty()}")
                    emitUiEvent(ShowErrorToast(R.string.withdraw_error_message))
                }
            }
        }
    }

    /**
     * Every variant carries uiEvent, so a pending one-off event reaches the UI whatever screen is
     * showing.
     */
    @Immutable
    sealed class State {

        abstract val uiEvent: WithdrawUiEvent?

        data class Initialized(
            override val uiEvent: WithdrawUiEvent?
        ) : State()

        data class Loading(
            override val uiEvent: WithdrawUiEvent?
        ) : State()

        data class Error(
            override val uiEvent: WithdrawUiEvent?
        ) : State()

        /**
         * availableAmount is the selected destination's bank balance, as computed by balance in
         * toState. It is the cap for keypad input and for entering Review.
         */
        data class Data(
            val amount: String,
            val availableAmount: BigDecimal,
            val selectedSource: Account.Source,
            val selectedDestination: Account.Destination,
            val destinations: SectionList<Account.Destination>,
            val screen: WithdrawScreen,
            val withdrawCtaText: String,
            val keypadCtaText: String,
            val infoUrl: String,
            val disclaimer: String,
            val destinationPageTitle: String,
            val destinationSelectionCtaText: String,
            val selectedDestinationTitle: String,
            val withdrawInProgress: Boolean,
            val topNavTitle: String,
            override val uiEvent: WithdrawUiEvent?
        ) : State()

        /**
         * Built from the repository's fulfillment response: the status type and its message.
         */
        data class Complete(
            val status: String,
            val message: String,
            override val uiEvent: WithdrawUiEvent?
        ) : State()

        data class NoLinkedAccount(
            val pageTitle: String,
            val linkAccountTitle: String,
            val linkAccountSubtitle: String,
            val linkAccountCtaText: String,
            val helpTitle: String,
            val helpText: String,
            val helpCustomerSupportText: String,
            override val uiEvent: WithdrawUiEvent?
        ) : State()

        /**
         * Unlike NoLinkedAccount, this variant carries the destination list so the UI can show the
         * accounts that are not eligible.
         */
        data class NoEligibleAccount(
            val pageTitle: String,
            val pageSubtitle: String,
            val helpTitle: String,
            val helpText: String,
            val helpCustomerSupportText: String,
            val ctaText: String,
            val destinations: SectionList<Account.Destination>,
            override val uiEvent: WithdrawUiEvent?
        ) : State()
    }

    companion object {
        /**
         * Tag used for every log call in this class.
         */
        private const val TAG = "WithdrawViewModel"
    }
}
