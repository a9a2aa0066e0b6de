/*
 * Creates a VerifyOTPStateManager when the requested class is assignable from it; any other
 * requested class throws IllegalArgumentException.
 */
package com.banking.bankinglibrary.mfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VerifyOTPViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VerifyOTPStateManager::class.java)) {
            return VerifyOTPStateManager() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
