/*
 * Implements RequestReviewViewModel.Factory by forwarding the requestId and SavedStateHandle, in
 * that order, to RequestReviewViewModel_Factory.get, which adds the repository from the graph.
 */
package me.greenlight.movemoney.v3.requestreview;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class RequestReviewViewModel_Factory_Impl implements RequestReviewViewModel.Factory {
  private final RequestReviewViewModel_Factory delegateFactory;

  public RequestReviewViewModel_Factory_Impl(RequestReviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RequestReviewViewModel create(String requestId, SavedStateHandle savedStateHandle) {
    return delegateFactory.get(requestId, savedStateHandle);
  }

  public static Provider<RequestReviewViewModel.Factory> create(RequestReviewViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this single Impl, so every get() on the returned Provider returns the
    // same Factory.
    return InstanceFactory.create(new RequestReviewViewModel_Factory_Impl(delegateFactory));
  }
}
