/*
 * Builds CryptoSellStateManager for ViewModelProvider. Throws IllegalArgumentException when a
 * CryptoSellStateManager cannot be assigned to the requested class.
 */
package com.banking.nydig.flow.sell.statemanager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CryptoSellStateFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CryptoSellStateManager::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CryptoSellStateManager() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
