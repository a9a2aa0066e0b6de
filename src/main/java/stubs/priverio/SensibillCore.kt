// Stand-in for the receipts SDK (com.priverio, not available): the core interface the SDK object
// implements.
package com.priverio.core

interface SensibillCore {
    fun initialize(initializer: Initializer)

    fun start(userIdentifier: String, callBack: SDKStartup)

    fun release()

    fun addTransactionDataObserver(transactionDataObserver: TransactionDataObserver): Boolean

    fun removeTransactionDataObserver(transactionDataObserver: TransactionDataObserver): Boolean

    fun getState(): CoreState
}
