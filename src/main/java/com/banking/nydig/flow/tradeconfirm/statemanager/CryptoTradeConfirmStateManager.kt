/*
 * Keeps the trade-confirmation screen's state in LiveData flags and models, which the trade flow
 * fills in through the TradeConfirmController callbacks and the screen reads through the read-only
 * observe getters. Each callback uses postValue, so it can be called from a background thread, and
 * observers get the value later on the main thread. If several values are posted before that
 * dispatch, only the last one is delivered. Every flag starts false and every model starts null,
 * and each lazy delegate creates its LiveData the first time it is touched.
 */
package com.banking.nydig.flow.tradeconfirm.statemanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.nydig.flow.tradeconfirm.controller.TradeConfirmController
import com.banking.nydig.network.models.response.CryptoTransactionDetailModel
import com.banking.nydig.network.models.response.CryptoTransactionPendingModel
import delegate.TradeConfirmDelegate

class CryptoTradeConfirmStateManager : ViewModel(), TradeConfirmController {

    /**
     * True while a request is running, toggled by showLoading and hideLoading.
     */
    val currentLoadingState: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val currentDataLoadedState: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    /**
     * Only showServerError writes this flag, so once it is set to true nothing here sets it back
     * to false.
     */
    val currentServerErrorState: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val currentBalanceExceededErrorState: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val currentTransactionPendingModel: MutableLiveData<CryptoTransactionPendingModel?> by lazy {
        MutableLiveData(null)
    }

    val currentTransactionConfirmedModel: MutableLiveData<CryptoTransactionDetailModel?> by lazy {
        MutableLiveData(null)
    }
    var controller: TradeConfirmDelegate? = null

    fun observeTransactionConfirmed(): LiveData<CryptoTransactionDetailModel?> = currentTransactionConfirmedModel

    fun observeTransactionPending(): LiveData<CryptoTransactionPendingModel?> = currentTransactionPendingModel

    fun observeBalanceExceededError(): LiveData<Boolean> = currentBalanceExceededErrorState

    fun observeServerError(): LiveData<Boolean> = currentServerErrorState

    fun observeDataLoaded(): LiveData<Boolean> = currentDataLoadedState

    fun observeLoading(): LiveData<Boolean> = currentLoadingState

    override fun onTransactionPending(transactionPending: CryptoTransactionPendingModel) {
        // A new pending quote also clears the balance-exceeded flag, so an error left from an
        // earlier attempt does not stay visible next to the new quote.
        currentTransactionPendingModel.postValue(transactionPending)
        currentBalanceExceededErrorState.postValue(false)
    }

    override fun onTransactionConfirmed(transaction: CryptoTransactionDetailModel) {
        // The confirmed model is posted alone and leaves the loading and error flags as they are.
        currentTransactionConfirmedModel.postValue(transaction)
    }

    override fun showBalanceExceededError() {
        currentBalanceExceededErrorState.postValue(true)
    }

    override fun showLoading() {
        currentLoadingState.postValue(true)
    }

    override fun hideLoading() {
        currentLoadingState.postValue(false)
    }

    override fun showServerError() {
        currentServerErrorState.postValue(true)
    }
}
