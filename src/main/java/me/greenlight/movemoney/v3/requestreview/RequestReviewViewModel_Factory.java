/*
 * Builds RequestReviewViewModel from a RequestReviewRepository out of the graph plus a requestId
 * and SavedStateHandle supplied when the screen is created. get resolves the repository and hands
 * all three to newInstance, which calls the constructor with the repository first.
 */
package me.greenlight.movemoney.v3.requestreview;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

public final class RequestReviewViewModel_Factory {
  private final Provider<RequestReviewRepository> repositoryProvider;

  public RequestReviewViewModel_Factory(Provider<RequestReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RequestReviewViewModel_Factory create(Provider<RequestReviewRepository> repositoryProvider) {
    return new RequestReviewViewModel_Factory(repositoryProvider);
  }

  public static RequestReviewViewModel newInstance(RequestReviewRepository repository, String requestId, SavedStateHandle savedStateHandle) {
    return new RequestReviewViewModel(repository, requestId, savedStateHandle);
  }

  public RequestReviewViewModel get(String requestId, SavedStateHandle savedStateHandle) {
    // The repository is looked up on each call, and requestId passes through with no check.
    return newInstance(repositoryProvider.get(), requestId, savedStateHandle);
  }
}
