/*
 * Composables that obtain ViewModels from a DaggerViewModelRegistry handed down through a
 * composition local. WithViewModelRegistry must enclose the calling content, and viewModelRegistry
 * reads the registry and fails if none is provided. Each daggerViewModel overload wraps its
 * creation logic in a one-initializer factory, picks creation extras from the store owner, and
 * passes both to viewModel. viewModel then returns the instance for T already held by that store,
 * or calls the factory once to create it. One overload looks T up in the registry, while the other
 * lets the caller build the instance.
 */
package me.greenlight.dagger.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * Defaults to null, so a missing provider is caught in viewModelRegistry instead of yielding a
 * usable value.
 */
private val LocalDaggerViewModelRegistry = compositionLocalOf<DaggerViewModelRegistry?> { null }

/**
 * Overload of [daggerViewModel] for constructor assisted view models.
 * The caller specifies a factory that creates instances of the view model.
 */
@Composable
public inline fun <reified T : ViewModel> daggerViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    noinline viewModelInstanceCreator: CreationExtras.(DaggerViewModelRegistry) -> T
): T {
    // The registry is read here during composition, because the initializer lambda runs outside
    // composition and cannot read composition locals.
    val registry = viewModelRegistry()
    val factory = viewModelFactory {
        initializer {
            viewModelInstanceCreator(registry)
        }
    }

    // Owners that expose default extras pass them on, so the creator lambda can read them through
    // its CreationExtras receiver. Any other owner gets empty extras.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    return viewModel(
        viewModelStoreOwner,
        factory = factory,
        extras = extras
    )
}

/**
 * Overload of [daggerViewModel] that looks up the [ViewModel] in the registry provided and builds it.
 */
@Composable
public inline fun <reified T : ViewModel> daggerViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
): T {
    val registry = viewModelRegistry()
    val factory = viewModelFactory {
        initializer {
            // Reified T supplies the runtime class used as the lookup key.
            registry.get(T::class.java)
        }
    }

    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    return viewModel(
        viewModelStoreOwner,
        factory = factory,
        extras = extras
    )
}

@Composable
public fun WithViewModelRegistry(
    factoryRegistry: DaggerViewModelRegistry,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalDaggerViewModelRegistry provides factoryRegistry,
        content = content
    )
}

@Composable
public fun viewModelRegistry(): DaggerViewModelRegistry {
    // Fails when no WithViewModelRegistry encloses the caller.
    return checkNotNull(LocalDaggerViewModelRegistry.current) {
        "No DaggerViewModelRegistry was provided via ${LocalDaggerViewModelRegistry::class.simpleName}"
    }
}
