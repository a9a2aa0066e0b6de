/*
 * Adapts LearnLoadingViewModel_Factory to the LearnLoadingViewModel.Factory interface.
 * create(handle) passes the SavedStateHandle to the delegate's get, which builds the view model,
 * and the static create wraps one adapter for the graph.
 */
package me.greenlight.partner.ui.learn;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LearnLoadingViewModel_Factory_Impl implements LearnLoadingViewModel.Factory {
  private final LearnLoadingViewModel_Factory delegateFactory;

  public LearnLoadingViewModel_Factory_Impl(LearnLoadingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LearnLoadingViewModel create(SavedStateHandle handle) {
    // Keeps no state of its own, so every call simply returns the delegate's result for this
    // handle.
    return delegateFactory.get(handle);
  }

  /**
   * The adapter is handed to the graph as a Provider through InstanceFactory.create.
   */
  public static Provider<LearnLoadingViewModel.Factory> create(
      LearnLoadingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LearnLoadingViewModel_Factory_Impl(delegateFactory));
  }
}
