/*
 * Supplies the trade-confirmation state manager to a ViewModelProvider, creating a new instance
 * for each requested compatible class and rejecting any other class.
 */
package com.banking.nydig.flow.tradeconfirm.statemanager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CryptoTradeConfirmStateManagerFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself also returns
        // this manager.
        if (modelClass.isAssignableFrom(CryptoTradeConfirmStateManager::class.java)) {
            return CryptoTradeConfirmStateManager() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
