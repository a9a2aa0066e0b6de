/*
 * Builds CertificateRepositoryImpl instances from an Apollo GraphQL client and a coroutine
 * dispatcher, each read from its own provider. The two values are passed to the repository's
 * constructor in that order.
 */
package me.greenlight.learn.data.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for creating CertificateRepositoryImpl instances.
 */
public final class CertificateRepositoryImpl_Factory implements Factory<CertificateRepositoryImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CertificateRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CertificateRepositoryImpl get() {
    // Each call resolves both providers again and constructs a new repository. get() itself keeps
    // no instance.
    return newInstance(apolloClientProvider.get(), ioDispatcherProvider.get());
  }

  public static CertificateRepositoryImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CertificateRepositoryImpl_Factory(apolloClientProvider, ioDispatcherProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static CertificateRepositoryImpl newInstance(ApolloClient apolloClient,
      CoroutineDispatcher ioDispatcher) {
    return new CertificateRepositoryImpl(apolloClient, ioDispatcher);
  }
}
