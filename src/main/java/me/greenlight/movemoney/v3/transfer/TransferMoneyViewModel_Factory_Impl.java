/*
 * Implements TransferMoneyViewModel.Factory by passing create's intent, target user id and
 * SavedStateHandle unchanged and in the same order to TransferMoneyViewModel_Factory.get, which
 * adds the injected repository and Analytics.
 */
package me.greenlight.movemoney.v3.transfer;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TransferMoneyViewModel_Factory_Impl implements TransferMoneyViewModel.Factory {
  private final TransferMoneyViewModel_Factory delegateFactory;

  public TransferMoneyViewModel_Factory_Impl(TransferMoneyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransferMoneyViewModel create(TransferIntent intent, String targetUserId, SavedStateHandle savedStateHandle) {
    return delegateFactory.get(intent, targetUserId, savedStateHandle);
  }

  public static Provider<TransferMoneyViewModel.Factory> create(TransferMoneyViewModel_Factory delegateFactory) {
    // InstanceFactory hands out this one adapter on every get.
    return InstanceFactory.create(new TransferMoneyViewModel_Factory_Impl(delegateFactory));
  }
}
