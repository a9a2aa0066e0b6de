/*
 * Builds ViewModels for ViewModelProvider from an injected map of providers keyed by ViewModel
 * class.
 */
package me.greenlight.learn.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup uses the exact requested class, so a key for a superclass or subclass won't
        // match.
        val vm = viewModels[modelClass]
        return vm?.get() as T
    }
}
