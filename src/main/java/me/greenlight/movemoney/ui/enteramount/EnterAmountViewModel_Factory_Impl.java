/*
 * Adapts EnterAmountViewModel_Factory to the EnterAmountViewModel.Factory interface, so code
 * holding that interface can create a view model for a given SavedStateHandle.
 */
package me.greenlight.movemoney.ui.enteramount;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class EnterAmountViewModel_Factory_Impl implements EnterAmountViewModel.Factory {
  private final EnterAmountViewModel_Factory delegateFactory;

  public EnterAmountViewModel_Factory_Impl(EnterAmountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EnterAmountViewModel create(SavedStateHandle savedStateHandle) {
    // Forwards the handle unchanged; the delegate builds a new view model on each call.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<EnterAmountViewModel.Factory> create(EnterAmountViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one object, so every get() on the returned Provider gives back
    // the same Factory.
    return InstanceFactory.create(new EnterAmountViewModel_Factory_Impl(delegateFactory));
  }
}
