/*
 * Backs a keypad screen for entering a money amount, seeded from the navigation args. Key presses
 * flow through onKeypadKeyClicked into an AmountHolder, and each edit's success or failure queues
 * a haptics or shake event on a UiEventQueue. The public state combines the args-based screen
 * fields, the current amount and the queue's latest event, reformatting the amount and rechecking
 * the minimum limit on every change. onDoneButtonPressed finishes with the amount only when it is
 * nonzero.
 */
package me.greenlight.movemoney.ui.enteramount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.math.BigDecimal
import me.greenlight.common.extensions.isZero
import me.greenlight.common.utils.GLLog
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.movemoney.navArgs
import me.greenlight.movemoney.ui.Key
import me.greenlight.movemoney.ui.amount.Amount
import me.greenlight.movemoney.ui.amount.AmountFormatter
import me.greenlight.movemoney.ui.amount.AmountHolder
import me.greenlight.movemoney.util.formatToUSCurrency
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO
import me.greenlight.ui.event.UiEventQueue

class EnterAmountViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val uiEventQueue = UiEventQueue()
    private val args = savedStateHandle.navArgs<EnterAmountScreenArgs>()

    private val amountHolder = AmountHolder(
        AmountFormatter(), Amount.from(args.initialAmount)
    )

    data class State(
        val pageTitle: String,
        val displayAmount: String,
        val buttonCtaText: String,
        val errorMessage: String?,
        val disclaimer: TransferMoneyDTO.Disclaimer?,
        val uiEvent : EnterAmountUiEvent?
    )

    /**
     * Holds the fields taken from args; displayAmount here is only a placeholder until the combine
     * below replaces it with the currency-formatted amount.
     */
    private val _state = MutableStateFlow(
        State(
            pageTitle = args.keypadPageTitle,
            displayAmount = "$${amountHolder.amount.value}",
            buttonCtaText = args.keypadCtaText,
            errorMessage = null,
            disclaimer = args.disclaimer,
            uiEvent = null
        )
    )

    /**
     * combine emits only after all three sources have emitted, so until then collectors see the
     * initial _state value passed to stateIn. Eager sharing starts collecting when the ViewModel
     * is created, even with no subscribers. The safe cast turns any queued event that is not an
     * EnterAmountUiEvent into null.
     */
    val state = combine(
        _state,
        amountHolder.amount,
        uiEventQueue.event,
    ) { currentState, amount,uiEvent ->
        currentState.copy(
            displayAmount = amount.formatToUSCurrency(),
            errorMessage = getErrorMessage(),
            uiEvent = uiEvent as? EnterAmountUiEvent
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, _state.value)

    private fun addAmountDigit(digit: Int) {
        viewModelScope.launch {
                // The maximum is passed in so the holder can refuse a digit that would exceed it;
                // a refusal shakes the amount and an accepted digit runs haptics.
                amountHolder.addAmountDigit(digit, args.maxAllowedAmount)
                    .onFailure {
                        GLLog.w(
                            TAG,
                            "Failed to add amount digit: ${it.message ?: ""}"
                        )
                        requestShakeAmountAnimation()

                    }.onSuccess {
                        runHapticsFeedback()
                    }
        }
    }

    private fun addDecimalPoint() {
        viewModelScope.launch {
            amountHolder.addDecimalPoint(args.maxAllowedAmount)
                .onFailure {
                    GLLog.d(
                        TAG,
                        "Failed to add decimal point: ${it.message ?: ""}"
                    )
                    requestShakeAmountAnimation()
                }
                .onSuccess {
                    runHapticsFeedback()
                }
        }
    }

    internal suspend fun emitUiEvent(event: EnterAmountUiEvent) {
        uiEventQueue.emitEvent(event)
    }

    /**
     * Reads the holder's current amount directly rather than the value combine just received.
     */
    private fun getErrorMessage(): String? {
        val monetary = amountHolder.amount
        return when {
            isLessThanMinimum(monetary.value) -> args.minLoadLimitErrorMessage
            else -> null
        }
    }

    /**
     * Zero is excluded so an empty entry shows no error; with a minimum of 10, an amount of 5 is
     * flagged while 0 and 10 are not.
     */
    private fun isLessThanMinimum(amount: Amount) =
        amount.value > BigDecimal.ZERO && amount.value < args.minAllowedAmount

    private fun removeLast() {
        viewModelScope.launch {
            amountHolder.removeLast()
                .onFailure {
                    requestShakeAmountAnimation()
                }
                .onSuccess {
                    runHapticsFeedback()
                }
        }
    }

    /**
     * Looks at the queue's current event and skips emitting if it is already a shake, so repeated
     * failed presses do not stack duplicate shakes until that event is cleared.
     */
    internal suspend fun requestShakeAmountAnimation(){
        val lastEvent = uiEventQueue.event.first()
        if (lastEvent is EnterAmountUiEvent.ShakeAmountAnimation) {
            return
        }

        emitUiEvent(EnterAmountUiEvent.ShakeAmountAnimation)
    }

    /**
     * Same dedup rule as the shake: a second haptics request is dropped while one is still the
     * current event.
     */
    private suspend fun runHapticsFeedback() {
        val lastEvent = uiEventQueue.event.first()
        if (lastEvent is EnterAmountUiEvent.RunHapticsFeedback) {
            return
        }

        emitUiEvent(EnterAmountUiEvent.RunHapticsFeedback)
    }

    /**
     * Removes the event with this id from the queue.
     */
    fun clearEvent(id:Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(id = id)
        }
    }

    fun onDoneButtonPressed() {
        // The amount is read before launching, so the coroutine acts on the value shown when the
        // button was pressed.
        val amountValue = amountHolder.amount.value.value
        viewModelScope.launch {
            // A zero amount cannot be submitted; it shakes instead of emitting
            // EnterAmountFinished.
            if(amountValue.isZero()){
                requestShakeAmountAnimation()
            } else {
                emitUiEvent(EnterAmountUiEvent.EnterAmountFinished(amountValue))
            }
        }
    }

    fun onKeypadKeyClicked(key: Key) {
        // Any other Key type is ignored.
        when (key) {
            is Key.Digit -> addAmountDigit(key.num)
            is Key.DecimalPoint -> addDecimalPoint()
            is Key.Back -> removeLast()
            else -> Unit
        }
    }


    @AssistedFactory
    interface Factory: AssistedViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): EnterAmountViewModel
    }

    companion object {
        private const val TAG = "TransferAmountViewModel"
    }
}
