/*
 * Acts as a view model factory function that takes CreationExtras and returns the withdraw view
 * model from the Dagger registry.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import me.greenlight.dagger.compose.DaggerViewModelRegistry

class WithdrawViewModelProvider(
    private val registry: DaggerViewModelRegistry,
) : (CreationExtras) -> ViewModel {
    override fun invoke(creationExtras: CreationExtras): ViewModel {
        // The creation extras are unused, so the registry alone decides which instance is
        // returned.
        return registry.get(WithdrawViewModel::class.java)
    }
}
