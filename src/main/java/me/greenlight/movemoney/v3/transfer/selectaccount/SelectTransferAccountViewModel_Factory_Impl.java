/*
 * Exposes SelectTransferAccountViewModel_Factory through the
 * SelectTransferAccountViewModel.Factory interface: create passes the SavedStateHandle to the
 * delegate's get, and the static create wraps one new adapter in a Provider.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class SelectTransferAccountViewModel_Factory_Impl implements SelectTransferAccountViewModel.Factory {
  private final SelectTransferAccountViewModel_Factory delegateFactory;

  public SelectTransferAccountViewModel_Factory_Impl(SelectTransferAccountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectTransferAccountViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<SelectTransferAccountViewModel.Factory> create(SelectTransferAccountViewModel_Factory delegateFactory) {
    // InstanceFactory returns that same adapter each time the Provider is asked.
    return InstanceFactory.create(new SelectTransferAccountViewModel_Factory_Impl(delegateFactory));
  }
}
