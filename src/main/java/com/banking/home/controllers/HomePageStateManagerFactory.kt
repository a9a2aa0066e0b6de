/*
 * Lets ViewModelProvider build HomePageStateManager. Any requested class it can be assigned to,
 * such as ViewModel itself, gets a new instance, and any other class throws.
 */
package com.banking.home.controllers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomePageStateManagerFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomePageStateManager::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomePageStateManager() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
