/*
 * Activity that shows a single transaction receipt. onCreate injects dependencies, builds the
 * TransactionDetailView, sets the title and then hands the intent extras to the interactor to
 * load. observeStateManager connects the state manager's LiveData streams to the view and to the
 * screen's loading and error UI. interactor is assigned only in observeStateManager, so that
 * method must run before onCreate reaches loadTransaction or the lateinit access throws.
 */
package com.banking.nydig.flow.transactiondetail.controller

import android.os.Bundle
import com.banking.nydig.flow.transactiondetail.statemanager.CryptoTransactionDetailStateManager
import app.crypto.state.TradeSessionState
import dagger.hilt.android.AndroidEntryPoint
import domain.TransactionDetailInteractor
import injection.ActivityInjector
import javax.inject.Inject
import presenter.ControllerPresenter
import app.transactiondetail.TransactionDetailView

@AndroidEntryPoint
class CryptoTransactionDetailController : Hilt_CryptoTransactionDetailController(), NavigationListener {

    @Inject
    lateinit var router: ControllerPresenter

    private lateinit var stateManager: CryptoTransactionDetailStateManager

    private lateinit var view: TransactionDetailView

    private lateinit var interactor: TransactionDetailInteractor

    fun observeStateManager(stateManager: CryptoTransactionDetailStateManager) {
        this.stateManager = stateManager
        // When dataSource is null, interactor is left unassigned.
        stateManager.dataSource?.let { interactor = it }
        // The loading flag drives both the view and the activity-wide loading indicator.
        stateManager.loadingStateData.observe(this) {
            it?.let {
                view.setLoading(it)
                if (it) {
                    showLoading()
                } else hideLoading()
            }
        }
        // Only true shows the error; false and null leave the screen unchanged.
        stateManager.serverErrorStateData.observe(this) {
            it?.let {
                if (it) {
                    showServerError()
                }
            }
        }
        stateManager.transactionErrorStateData.observe(this) {
            it?.let {
                if (it) {
                    val errorTxt = TradeSessionState.tradeWidgetConfigsModel.loadTransactionErrorText
                    // When the configured text is missing, an empty message is shown.
                    view.showError(errorTxt ?: "")
                }
            }
        }
        stateManager.transactionDetailStateData.observe(this) {
            it?.let { transactionDetailItem ->
                val isVoid = intent.extras?.getBoolean("TRANSACTION_IS_VOID", false) ?: false
                view.bindDetail(transactionDetailItem, isVoid)
            }
        }
    }

    private fun initTitle() {
        setScreenTitle(TradeSessionState.tradeWidgetConfigsModel.transactionReceiptsTitle)
        view.setupButtons()
    }

    /**
     * Back behaves like onClose: it routes back and then finishes.
     */
    override fun onBackPressed() {
        router.goBack(this, true, false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityInjector.Companion.inject(this)

        view = TransactionDetailView(this, this, layoutInflater)
        setContentView(view.view, true)

        setToolbar(view.toolbarLayout)
        initTitle()
        // The whole extras bundle is passed through, and nothing loads when there are no extras.
        intent.extras?.let(interactor::loadTransaction)
    }

    override fun onClose() {
        router.goBack(this, true, false)
        finish()
    }

    override fun onDismiss() {
        router.dismiss(this)
        finish()
    }

}
