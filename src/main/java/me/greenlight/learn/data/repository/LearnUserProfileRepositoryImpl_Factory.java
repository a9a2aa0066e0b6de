/*
 * Produces LearnUserProfileRepositoryImpl instances. The two providers are stored at construction
 * and read only when get() runs. get() then delegates to the static newInstance, so the provider
 * path and the direct path build the repository the same way.
 */
package me.greenlight.learn.data.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for creating LearnUserProfileRepositoryImpl instances.
 */
public final class LearnUserProfileRepositoryImpl_Factory implements Factory<LearnUserProfileRepositoryImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LearnUserProfileRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LearnUserProfileRepositoryImpl get() {
    // The Apollo client is resolved before the dispatcher; if either provider throws, construction
    // stops before any repository exists.
    return newInstance(apolloClientProvider.get(), ioDispatcherProvider.get());
  }

  public static LearnUserProfileRepositoryImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LearnUserProfileRepositoryImpl_Factory(apolloClientProvider, ioDispatcherProvider);
  }

  /**
   * Takes both dependencies directly, so no provider lookup happens here.
   */
  public static LearnUserProfileRepositoryImpl newInstance(ApolloClient apolloClient,
      CoroutineDispatcher ioDispatcher) {
    return new LearnUserProfileRepositoryImpl(apolloClient, ioDispatcher);
  }
}
