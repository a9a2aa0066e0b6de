package app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.banking.nydig.network.models.response.CryptoTransactionSide

/**
 * Watches a trade's amount field: it reports the typed amount and the amount's state. Idle while
 * the field is empty, Pending while the amount is zero, Active below the minimum, Failed above the
 * maximum (the account's available balance), Closed when the amount can be traded.
 */
class AmountTextWatcher(
    val tradeSide: CryptoTransactionSide,
    private val editText: EditText,
    private val minAmount: Double,
    private var maxAmount: Double = Double.MAX_VALUE,
) : TextWatcher {
    private val uiState = MutableLiveData<UiState>(UiState.Idle)
    private val amount = MutableLiveData(0.0)

    val state: LiveData<UiState>
        get() = uiState

    val amountValue: LiveData<Double>
        get() = amount

    fun validationState(): LiveData<UiState> = uiState

    fun amountValue(): LiveData<Double> = amount

    /** A new maximum (another account's balance) applies to the amount already typed. */
    fun updateMaxAmount(maxAmount: Double) {
        this.maxAmount = maxAmount
        validate(editText.text?.toString().orEmpty())
    }

    /** Checks the amount the field holds now. */
    fun start() {
        validate(editText.text?.toString().orEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        validate(s?.toString().orEmpty())
    }

    private fun validate(text: String) {
        val value = CurrencyFormatter.parseDoubleOrZero(text.filter { it.isDigit() || it == '.' })
        amount.value = value
        uiState.value = when {
            text.isBlank() -> UiState.Idle
            value <= 0.0 -> UiState.Pending
            value < minAmount -> UiState.Active
            value > maxAmount -> UiState.Failed
            else -> UiState.Closed
        }
    }
}
