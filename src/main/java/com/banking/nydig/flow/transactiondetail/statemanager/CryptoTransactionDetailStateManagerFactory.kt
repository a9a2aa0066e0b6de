/*
 * Supplies CryptoTransactionDetailStateManager to ViewModelProvider. create builds a new instance
 * when the requested class is that class or a supertype of it, and throws IllegalArgumentException
 * for any other class.
 */
package com.banking.nydig.flow.transactiondetail.statemanager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CryptoTransactionDetailStateManagerFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(CryptoTransactionDetailStateManager::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CryptoTransactionDetailStateManager() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
