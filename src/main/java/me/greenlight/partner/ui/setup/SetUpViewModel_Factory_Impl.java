/*
 * Adapts SetUpViewModel_Factory to the SetUpViewModel.Factory interface. create(handle) forwards
 * the SavedStateHandle to the delegate's get, and the static create wraps one adapter for the
 * graph.
 */
package me.greenlight.partner.ui.setup;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SetUpViewModel_Factory_Impl implements SetUpViewModel.Factory {
  private final SetUpViewModel_Factory delegateFactory;

  public SetUpViewModel_Factory_Impl(SetUpViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetUpViewModel create(SavedStateHandle handle) {
    // Keeps no state beyond the delegate, so the result is whatever the delegate builds for this
    // handle.
    return delegateFactory.get(handle);
  }

  /**
   * Exposed to the graph as a Provider through InstanceFactory.create.
   */
  public static Provider<SetUpViewModel.Factory> create(SetUpViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SetUpViewModel_Factory_Impl(delegateFactory));
  }
}
