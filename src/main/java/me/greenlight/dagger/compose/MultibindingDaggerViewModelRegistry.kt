package me.greenlight.dagger.compose

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Implementation of [DaggerViewModelRegistry] that takes the view models and factories from map bindings.
 *
 * The view models and the factories are kept in separate maps.
 */
public class MultibindingDaggerViewModelRegistry @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    private val factories: Map<Class<out AssistedViewModelFactory>, @JvmSuppressWildcards Provider<AssistedViewModelFactory>>,
) : DaggerViewModelRegistry {
    @Suppress("UNCHECKED_CAST")
    override fun <Factory : AssistedViewModelFactory> factory(klass: Class<Factory>): Factory {
        val provider = factories[klass]

        // An unbound class fails here with its name instead of returning null.
        val factory = provider?.get()
            ?: error("Factory for \"${klass.name}\" was not found. Make sure it is bound(@Binds) in the module.")

        // Generic erasure leaves this cast unchecked, so a factory bound under the wrong key fails
        // only where the caller uses it.
        return factory as Factory
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> get(klass: Class<T>): T {
        val provider = viewModels[klass]

        val instance = provider?.get()
            ?: error("ViewModel for \"${klass.name}\" was not found. Make sure it is bound(@Binds) in the module.")

        // Same unchecked cast as in factory.
        return instance as T
    }
}
