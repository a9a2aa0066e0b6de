package me.greenlight.dagger.compose

import androidx.lifecycle.ViewModel

/**
 * Where compose screens get their dagger-built view models and assisted view model factories.
 */
public interface DaggerViewModelRegistry {
    /**
     * The factory bound for [klass]; fails when none is bound.
     */
    public fun <Factory : AssistedViewModelFactory> factory(klass: Class<Factory>): Factory

    /**
     * A view model of [klass] built by its binding; fails when none is bound.
     */
    public fun <T : ViewModel> get(klass: Class<T>): T
}
