/*
 * Lets ViewModelProvider create InitiateOTPStateManager; any other class throws
 * IllegalArgumentException.
 */
package com.banking.bankinglibrary.mfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class InitiateOTPStateManagerFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(InitiateOTPStateManager::class.java)) {
            // The unchecked cast holds because T is that class or one of its supertypes.
            return InitiateOTPStateManager() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
