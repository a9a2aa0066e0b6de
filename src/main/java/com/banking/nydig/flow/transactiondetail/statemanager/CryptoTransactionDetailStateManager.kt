/*
 * Holds the transaction-detail screen state in four LiveData fields that the
 * TransactionDetailListener callbacks write and observers read. Each callback posts one value with
 * postValue, so it can be called from any thread and the value reaches observers on the main
 * thread. Only read-only LiveData views of the fields leave the class.
 */
package com.banking.nydig.flow.transactiondetail.statemanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.nydig.flow.transactiondetail.TransactionDetailItem
import com.banking.nydig.flow.transactiondetail.controller.TransactionDetailListener
import domain.TransactionDetailInteractor

class CryptoTransactionDetailStateManager : ViewModel(), TransactionDetailListener {

    /**
     * The loading and server-error flags start at false, so a new observer first receives false.
     */
    private val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }
    private val serverErrorState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }

    // Both start with an explicit null value, which is delivered to new observers.
    private val transactionErrorState: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(null) }
    private val transactionDetailState: MutableLiveData<TransactionDetailItem?> by lazy { MutableLiveData<TransactionDetailItem?>(null) }

    var dataSource: TransactionDetailInteractor? = null

    /**
     * These getters return the same objects typed as LiveData, so outside code can observe the
     * values but not set them.
     */
    internal val loadingStateData: LiveData<Boolean>
        get() = loadingState

    internal val serverErrorStateData: LiveData<Boolean>
        get() = serverErrorState

    internal val transactionDetailStateData: LiveData<TransactionDetailItem?>
        get() = transactionDetailState

    internal val transactionErrorStateData: LiveData<Boolean?>
        get() = transactionErrorState

    override fun onRefresh() {
        transactionErrorState.postValue(true)
    }

    override fun onTransactionSelected(transactionDetail: TransactionDetailItem) {
        transactionDetailState.postValue(transactionDetail)
    }

    override fun onShareReceipt() {
        loadingState.postValue(true)
    }

    /**
     * Share receipt sets loading to true and view receipt sets it back to false. If several
     * postValue calls happen before the main thread runs, observers get only the last value.
     */
    override fun onViewReceipt() {
        loadingState.postValue(false)
    }

    override fun onContactSupport() {
        serverErrorState.postValue(true)
    }
}
