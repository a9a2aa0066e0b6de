/*
 * Creates a CongratsFlyUpViewModel that depends on the schedulers provider, the coin redemption
 * repository and the analytics object. The factory keeps a provider for each. get() fetches all
 * three at call time and hands them to newInstance, which calls the ViewModel constructor in that
 * same order. No value is cached here, so each get() returns a new ViewModel.
 */
package me.greenlight.learn.ui.reward.congratsflyup;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.learn.data.repository.CoinRedemptionRepository;
import me.greenlight.platform.arch.SchedulersProvider;
import me.greenlight.platform.foundation.Analytics;

public final class CongratsFlyUpViewModel_Factory implements Factory<CongratsFlyUpViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<CoinRedemptionRepository> coinRedemptionRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public CongratsFlyUpViewModel_Factory(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<CoinRedemptionRepository> coinRedemptionRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.coinRedemptionRepositoryProvider = coinRedemptionRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CongratsFlyUpViewModel get() {
    // All three providers are queried on each call; whether they return shared objects depends on
    // their own bindings.
    return newInstance(schedulersProviderProvider.get(), coinRedemptionRepositoryProvider.get(), analyticsProvider.get());
  }

  public static CongratsFlyUpViewModel_Factory create(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<CoinRedemptionRepository> coinRedemptionRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new CongratsFlyUpViewModel_Factory(schedulersProviderProvider, coinRedemptionRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the ViewModel straight from instances, without providers.
   */
  public static CongratsFlyUpViewModel newInstance(SchedulersProvider schedulersProvider, CoinRedemptionRepository coinRedemptionRepository, Analytics analytics) {
    return new CongratsFlyUpViewModel(schedulersProvider, coinRedemptionRepository, analytics);
  }
}
