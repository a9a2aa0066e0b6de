/*
 * Adapts ChildDashboardViewModel_Factory to the ChildDashboardViewModel.Factory interface.
 * create(handle) forwards the SavedStateHandle to the delegate's get, which builds the view model,
 * and the static create wraps one adapter instance for the graph.
 */
package me.greenlight.partner.ui.childdashboard;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChildDashboardViewModel_Factory_Impl implements ChildDashboardViewModel.Factory {
  private final ChildDashboardViewModel_Factory delegateFactory;

  public ChildDashboardViewModel_Factory_Impl(ChildDashboardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChildDashboardViewModel create(SavedStateHandle handle) {
    // Holds no state beyond the delegate, so each call returns whatever the delegate builds for
    // this handle.
    return delegateFactory.get(handle);
  }

  /**
   * The adapter is handed to the graph as a Provider through InstanceFactory.create.
   */
  public static Provider<ChildDashboardViewModel.Factory> create(
      ChildDashboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChildDashboardViewModel_Factory_Impl(delegateFactory));
  }
}
