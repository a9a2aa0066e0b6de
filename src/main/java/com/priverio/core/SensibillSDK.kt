/*
 * Singleton implementing SensibillCore. Alongside the interface methods for startup, release,
 * transaction observers and state, it adds restore and an initialize overload that takes a
 * listener.
 */
package com.priverio.core

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint
object SensibillSDK : SensibillCore {
    private var core: SensibillCore? = null
    private var initializer: Initializer? = null
    fun restore(context: Context): Boolean = true
    fun initialize(initializer: Initializer, listener: SDKInitializeListener){}


    override fun initialize(initializer: Initializer) = Unit
    override fun start(userIdentifier: String, callBack: SDKStartup) = Unit
    override fun release() = Unit

    /**
     * Both add and remove return true for any observer passed.
     */
    override fun addTransactionDataObserver(transactionDataObserver: TransactionDataObserver) = true

    override fun removeTransactionDataObserver(transactionDataObserver: TransactionDataObserver) = true
    override fun getState() = CoreState.STOPPED
}
