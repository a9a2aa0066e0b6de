/*
 * Builds only AccountsStateManager. Because isAssignableFrom is used, a request for a supertype
 * such as ViewModel also gets one, and any other class throws IllegalArgumentException.
 */
package com.banking.accounts.controllers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AccountsStateManagerFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AccountsStateManager::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AccountsStateManager() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
