/*
 * Makes SegmentRepositoryImpl objects from an Apollo client and a coroutine dispatcher. Each is
 * read from its own provider when get() is called and passed to the constructor through
 * newInstance.
 */
package me.greenlight.learn.data.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for creating SegmentRepositoryImpl instances.
 */
public final class SegmentRepositoryImpl_Factory implements Factory<SegmentRepositoryImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SegmentRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SegmentRepositoryImpl get() {
    // No instance is kept, so two get() calls return two separate repositories.
    return newInstance(apolloClientProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers; resolving them waits for get().
   */
  public static SegmentRepositoryImpl_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SegmentRepositoryImpl_Factory(apolloClientProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers when both dependencies are already in hand.
   */
  public static SegmentRepositoryImpl newInstance(ApolloClient apolloClient,
      CoroutineDispatcher ioDispatcher) {
    return new SegmentRepositoryImpl(apolloClient, ioDispatcher);
  }
}
