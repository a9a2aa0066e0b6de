/*
 * Implements RequestMoneyViewModel.Factory by passing the SavedStateHandle on to
 * RequestMoneyViewModel_Factory.get, which adds the repository from the graph.
 */
package me.greenlight.movemoney.v3.requestmoney;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class RequestMoneyViewModel_Factory_Impl implements RequestMoneyViewModel.Factory {
  private final RequestMoneyViewModel_Factory delegateFactory;

  public RequestMoneyViewModel_Factory_Impl(RequestMoneyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RequestMoneyViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<RequestMoneyViewModel.Factory> create(RequestMoneyViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one object, so every get() on the returned Provider hands out
    // that same Factory.
    return InstanceFactory.create(new RequestMoneyViewModel_Factory_Impl(delegateFactory));
  }
}
