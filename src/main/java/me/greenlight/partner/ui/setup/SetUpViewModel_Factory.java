/*
 * Defers fetching the InitializationStatusUpdatesDispatcher until get runs, then pairs it with the
 * SavedStateHandle passed in to construct a SetUpViewModel through newInstance. The constructor
 * and static create only hold the provider.
 */
package me.greenlight.partner.ui.setup;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import me.greenlight.partner.startup.status.InitializationStatusUpdatesDispatcher;

/**
 * Builds a SetUpViewModel from the initialization status dispatcher plus a SavedStateHandle, which
 * the caller passes on every request.
 */
public final class SetUpViewModel_Factory {
  private final Provider<InitializationStatusUpdatesDispatcher> initializationStatusUpdatesDispatcherProvider;

  public SetUpViewModel_Factory(
      Provider<InitializationStatusUpdatesDispatcher> initializationStatusUpdatesDispatcherProvider) {
    this.initializationStatusUpdatesDispatcherProvider = initializationStatusUpdatesDispatcherProvider;
  }

  public static SetUpViewModel_Factory create(
      Provider<InitializationStatusUpdatesDispatcher> initializationStatusUpdatesDispatcherProvider) {
    return new SetUpViewModel_Factory(initializationStatusUpdatesDispatcherProvider);
  }

  public static SetUpViewModel newInstance(
      InitializationStatusUpdatesDispatcher initializationStatusUpdatesDispatcher,
      SavedStateHandle savedStateHandle) {
    return new SetUpViewModel(initializationStatusUpdatesDispatcher, savedStateHandle);
  }

  public SetUpViewModel get(SavedStateHandle savedStateHandle) {
    // Every call builds a new SetUpViewModel and asks the provider again, so whether view models
    // share one dispatcher depends on that provider's binding.
    return newInstance(initializationStatusUpdatesDispatcherProvider.get(), savedStateHandle);
  }
}
