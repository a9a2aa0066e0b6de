/*
 * Reads the requested trade from the intent, builds the confirmation view and gets a
 * CryptoTradeConfirmStateManager. Its TradeConfirmInteractor requests the quote and writes results
 * back into it. The screen reacts only through LiveData observers: a pending quote starts a
 * countdown, errors toggle their views, and a confirmed trade opens
 * CryptoTransactionDetailController and closes this screen. The quote's deadline is kept on the
 * elapsedRealtime clock and saved in the instance state, so a recreated screen resumes the same
 * countdown instead of restarting it.
 */
package com.banking.nydig.flow.tradeconfirm.controller

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import com.banking.nydig.flow.tradeconfirm.statemanager.CryptoTradeConfirmStateManager
import com.banking.nydig.flow.tradeconfirm.statemanager.CryptoTradeConfirmStateManagerFactory
import com.banking.nydig.flow.tradeconfirm.view.CryptoTradeConfirmView
import com.banking.nydig.flow.transactiondetail.TransactionDetailItem
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController
import com.banking.nydig.network.models.response.CryptoTransactionPendingModel
import com.banking.nydig.network.models.response.InitialTransactionRequested
import dagger.hilt.android.AndroidEntryPoint
import delegate.TradeConfirmInteractor
import domain.ExtrasTransactionDetailInteractor
import presenter.ControllerPresenter
import javax.inject.Inject

/**
 * Trade confirmation, opened by the buy and sell steps (ControllerPresenter.openTransaction) with
 * the requested trade: it asks for a quote, shows it while it holds, lets the user confirm it or
 * ask for a new one once it expired, and opens the receipt (the transaction detail) of the
 * confirmed trade.
 */
@AndroidEntryPoint
class CryptoTradeConfirmController : Hilt_CryptoTradeConfirmController(), CryptoTradeConfirmViewObserver {

    @Inject
    lateinit var presenter: ControllerPresenter

    private lateinit var view: CryptoTradeConfirmView

    private lateinit var stateManager: CryptoTradeConfirmStateManager

    private lateinit var transaction: InitialTransactionRequested

    /**
     * This is the quote that Confirm acts on. It is null before the first quote and after a quote
     * expires, and then Confirm does nothing.
     */
    private var pendingTransaction: CryptoTransactionPendingModel? = null

    private var quoteTimer: CountDownTimer? = null

    /**
     * The time on SystemClock.elapsedRealtime at which the shown quote expires. It stays 0 until a
     * quote is shown.
     */
    private var quoteDeadline = 0L

    /**
     * A deadline carried over from a recreated screen. The next showQuote uses it once and then
     * clears it.
     */
    private var restoredQuoteDeadline: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the trade extra, handleFlowError runs and the rest of onCreate is skipped.
        transaction = IntentCompat.getParcelableExtra(intent, EXTRA_TRANSACTION, InitialTransactionRequested::class.java)
            ?: return handleFlowError()

        view = CryptoTradeConfirmView(this, this, this, layoutInflater)
        setContentView(view.rootView, true)
        setToolbar(view.toolbarLayout)
        view.bindTransactionSide(transaction.tradeSide)
        view.setupButtons()

        stateManager = ViewModelProvider(this, CryptoTradeConfirmStateManagerFactory())
            .get(CryptoTradeConfirmStateManager::class.java)
        // A null controller means a new state manager. A retained one already holds its interactor
        // and the quote it requested, so recreation neither rebuilds the interactor nor asks for
        // another quote.
        val firstSetup = stateManager.controller == null
        if (firstSetup) {
            stateManager.controller = TradeConfirmInteractor(this, stateManager)
        } else {
            // A saved 0 (no quote shown yet) becomes null, so the next quote computes a fresh
            // deadline.
            restoredQuoteDeadline = savedInstanceState?.getLong(STATE_QUOTE_DEADLINE, 0L)?.takeIf { it > 0L }
        }
        observeStateManager()
        if (firstSetup) {
            stateManager.controller?.requestQuote(transaction)
        }
    }

    private fun observeStateManager() {
        stateManager.observeLoading().observe(this) { loading ->
            if (loading) showLoading() else hideLoading()
        }
        // After recreation the retained pending quote is delivered again, and showQuote then
        // resumes from restoredQuoteDeadline.
        stateManager.observeTransactionPending().observe(this) { pending ->
            pending?.let { showQuote(it) }
        }
        stateManager.observeBalanceExceededError().observe(this) { exceeded ->
            view.setBalanceErrorVisible(exceeded)
        }
        stateManager.observeServerError().observe(this) { hasError ->
            view.setErrorVisible(hasError)
            if (hasError) showServerError()
        }
        stateManager.observeTransactionConfirmed().observe(this) { confirmed ->
            confirmed?.let {
                startActivity(
                    Intent(this, CryptoTransactionDetailController::class.java)
                        .putExtra(ExtrasTransactionDetailInteractor.EXTRA_TRANSACTION_DETAIL, TransactionDetailItem(it, isConfirmation = true)),
                )
                finish()
            }
        }
    }

    /** Shows the quote and counts down the seconds it holds; at zero it has expired. */
    private fun showQuote(pending: CryptoTransactionPendingModel) {
        pendingTransaction = pending
        view.bindPendingTransaction(pending, transaction.destinationAccount)
        quoteTimer?.cancel()
        // Example: a timeToLive of 30 gives now + 30000 ms. A restored deadline takes precedence,
        // so the countdown keeps the time it had left.
        quoteDeadline = restoredQuoteDeadline ?: (SystemClock.elapsedRealtime() + pending.timeToLive * 1000L)
        restoredQuoteDeadline = null
        // If the deadline has already passed, the remaining time is zero or negative and the timer
        // goes straight to onFinish.
        quoteTimer = object : CountDownTimer(quoteDeadline - SystemClock.elapsedRealtime(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 29500 ms shows 30 and 1 ms shows 1.
                view.updateQuoteValidity((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                // Clearing the quote makes Confirm a no-op, leaving a new quote request as the
                // only way on.
                pendingTransaction = null
                view.showQuoteExpired()
            }
        }.start()
    }

    override fun onConfirmTradeClicked() {
        val pending = pendingTransaction ?: return
        // Stops the countdown so the quote is not marked expired while the confirmation is in
        // progress.
        quoteTimer?.cancel()
        stateManager.controller?.confirmTrade(pending.id)
    }

    override fun onRefreshQuoteClicked() {
        stateManager.controller?.requestQuote(transaction)
    }

    override fun onRetry(requestCode: Int) {
        // Clears the error before requesting a new quote for the same trade.
        stateManager.currentServerErrorState.value = false
        onRefreshQuoteClicked()
    }

    override fun onBackPressed() {
        presenter.goBack(this, true, false)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the deadline so that a recreated screen resumes it (see onCreate).
        outState.putLong(STATE_QUOTE_DEADLINE, quoteDeadline)
    }

    override fun onDestroy() {
        // Stops the timer so that it does not touch the view after the screen is gone.
        quoteTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * The intent key under which the buy and sell steps pass the InitialTransactionRequested.
         */
        const val EXTRA_TRANSACTION = "INITIAL_TRANSACTION_REQUESTED"
        private const val STATE_QUOTE_DEADLINE = "QUOTE_DEADLINE"
    }
}
