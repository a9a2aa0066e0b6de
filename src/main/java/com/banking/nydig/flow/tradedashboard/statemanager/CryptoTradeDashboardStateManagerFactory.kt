/*
 * Builds CryptoTradeDashboardStateManager for ViewModelProvider. Throws IllegalArgumentException
 * when the requested class cannot hold one.
 */
package com.banking.nydig.flow.tradedashboard.statemanager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CryptoTradeDashboardStateManagerFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CryptoTradeDashboardStateManager::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CryptoTradeDashboardStateManager() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
