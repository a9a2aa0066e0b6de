/*
 * Adapts SelectAccountViewModel_Factory to the SelectAccountViewModel.Factory interface, so code
 * holding that interface can create a view model for a given SavedStateHandle.
 */
package me.greenlight.movemoney.v2.selectaccount;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class SelectAccountViewModel_Factory_Impl implements SelectAccountViewModel.Factory {
  private final SelectAccountViewModel_Factory delegateFactory;

  public SelectAccountViewModel_Factory_Impl(SelectAccountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectAccountViewModel create(SavedStateHandle savedStateHandle) {
    // Hands the handle to the delegate unchanged.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<SelectAccountViewModel.Factory> create(SelectAccountViewModel_Factory delegateFactory) {
    // InstanceFactory holds this one object, so every get() on the returned Provider returns the
    // same Factory.
    return InstanceFactory.create(new SelectAccountViewModel_Factory_Impl(delegateFactory));
  }
}
