/*
 * Combines a RequestMoneyRepository from the graph with a SavedStateHandle given at creation to
 * build RequestMoneyViewModel. RequestMoneyViewModel_Factory_Impl calls get with that handle, and
 * newInstance serves callers that already hold both.
 */
package me.greenlight.movemoney.v3.requestmoney;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

public final class RequestMoneyViewModel_Factory {
  private final Provider<RequestMoneyRepository> repositoryProvider;

  public RequestMoneyViewModel_Factory(Provider<RequestMoneyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RequestMoneyViewModel_Factory create(Provider<RequestMoneyRepository> repositoryProvider) {
    return new RequestMoneyViewModel_Factory(repositoryProvider);
  }

  public static RequestMoneyViewModel newInstance(RequestMoneyRepository repository, SavedStateHandle savedStateHandle) {
    return new RequestMoneyViewModel(repository, savedStateHandle);
  }

  public RequestMoneyViewModel get(SavedStateHandle savedStateHandle) {
    // The repository provider is asked again on each call.
    return newInstance(repositoryProvider.get(), savedStateHandle);
  }
}
