/*
 * Implements MoveMoneyViewModel.Factory by forwarding childId, sourceRuleId, operationDirection
 * and the SavedStateHandle, in that order, to MoveMoneyViewModel_Factory.get, which adds the
 * injected dependencies.
 */
package me.greenlight.movemoney.v2.movemoney;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class MoveMoneyViewModel_Factory_Impl implements MoveMoneyViewModel.Factory {
  private final MoveMoneyViewModel_Factory delegateFactory;

  public MoveMoneyViewModel_Factory_Impl(MoveMoneyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MoveMoneyViewModel create(String childId, String sourceRuleId, String operationDirection, SavedStateHandle savedStateHandle) {
    return delegateFactory.get(childId, sourceRuleId, operationDirection, savedStateHandle);
  }

  public static Provider<MoveMoneyViewModel.Factory> create(MoveMoneyViewModel_Factory delegateFactory) {
    // Wrapping the one Impl in InstanceFactory makes every get() on the Provider return that same
    // object.
    return InstanceFactory.create(new MoveMoneyViewModel_Factory_Impl(delegateFactory));
  }
}
