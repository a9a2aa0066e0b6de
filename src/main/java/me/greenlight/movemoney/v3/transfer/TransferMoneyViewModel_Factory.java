/*
 * Builds TransferMoneyViewModel instances from injected and per-call arguments. The repository and
 * Analytics come from providers held since construction, while the TransferIntent, target user id
 * and SavedStateHandle are given on each get call; TransferMoneyViewModel_Factory_Impl.create
 * calls get.
 */
package me.greenlight.movemoney.v3.transfer;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import me.greenlight.platform.foundation.Analytics;

public final class TransferMoneyViewModel_Factory {
  private final Provider<TransferMoneyRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public TransferMoneyViewModel_Factory(Provider<TransferMoneyRepository> repositoryProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TransferMoneyViewModel_Factory create(Provider<TransferMoneyRepository> repositoryProvider, Provider<Analytics> analyticsProvider) {
    return new TransferMoneyViewModel_Factory(repositoryProvider, analyticsProvider);
  }

  public static TransferMoneyViewModel newInstance(TransferMoneyRepository repository, Analytics analytics, TransferIntent intent, String targetUserId, SavedStateHandle savedStateHandle) {
    return new TransferMoneyViewModel(repository, analytics, intent, targetUserId, savedStateHandle);
  }

  /**
   * Both providers are queried afresh on each call, and everything goes to newInstance in
   * constructor order: repository, analytics, intent, targetUserId, handle.
   */
  public TransferMoneyViewModel get(TransferIntent intent, String targetUserId, SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), intent, targetUserId, savedStateHandle);
  }
}
