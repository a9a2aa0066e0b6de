/*
 * Supplies CoinRedemptionRepositoryImpl objects. get() asks the Apollo client provider and then
 * the dispatcher provider for values, and forwards them to newInstance, which calls the
 * constructor.
 */
package me.greenlight.learn.data.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoinRedemptionRepositoryImpl_Factory implements Factory<CoinRedemptionRepositoryImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Read again on every get(), so the repository receives whatever dispatcher this provider
   * returns at that moment.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoinRedemptionRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoinRedemptionRepositoryImpl get() {
    return newInstance(apolloClientProvider.get(), ioDispatcherProvider.get());
  }

  public static CoinRedemptionRepositoryImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only wraps the providers; nothing is resolved until get() is called.
    return new CoinRedemptionRepositoryImpl_Factory(apolloClientProvider, ioDispatcherProvider);
  }

  public static CoinRedemptionRepositoryImpl newInstance(ApolloClient apolloClient,
      CoroutineDispatcher ioDispatcher) {
    return new CoinRedemptionRepositoryImpl(apolloClient, ioDispatcher);
  }
}
