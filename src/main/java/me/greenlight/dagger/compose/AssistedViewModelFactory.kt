package me.greenlight.dagger.compose

/**
 * Marker for the assisted-injection factories of view models that take runtime arguments; they are
 * bound in a map and looked up through [DaggerViewModelRegistry.factory].
 */
public interface AssistedViewModelFactory
