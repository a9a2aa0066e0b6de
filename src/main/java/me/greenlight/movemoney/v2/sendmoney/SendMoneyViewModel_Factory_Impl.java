/*
 * Implements SendMoneyViewModel.Factory by forwarding childId and the SavedStateHandle to
 * SendMoneyViewModel_Factory.get, which supplies the repository, analytics and toggle provider.
 */
package me.greenlight.movemoney.v2.sendmoney;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class SendMoneyViewModel_Factory_Impl implements SendMoneyViewModel.Factory {
  private final SendMoneyViewModel_Factory delegateFactory;

  public SendMoneyViewModel_Factory_Impl(SendMoneyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendMoneyViewModel create(String childId, SavedStateHandle savedStateHandle) {
    return delegateFactory.get(childId, savedStateHandle);
  }

  public static Provider<SendMoneyViewModel.Factory> create(SendMoneyViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this single Impl, so every get() on the Provider yields that same
    // object.
    return InstanceFactory.create(new SendMoneyViewModel_Factory_Impl(delegateFactory));
  }
}
