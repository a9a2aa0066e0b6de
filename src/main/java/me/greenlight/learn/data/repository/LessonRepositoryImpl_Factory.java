/*
 * Builds LessonRepositoryImpl from three dependencies: an Apollo client, a coroutine dispatcher
 * and the LearnSharePreferences store. Unlike the other repository factories here, it carries a
 * third provider. The argument order must match the repository's constructor: client, dispatcher,
 * preferences.
 */
package me.greenlight.learn.data.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import me.greenlight.learn.util.LearnSharePreferences;

/**
 * Dagger factory for creating LessonRepositoryImpl instances.
 */
public final class LessonRepositoryImpl_Factory implements Factory<LessonRepositoryImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Preferences provider, read on every get() along with the other two.
   */
  private final Provider<LearnSharePreferences> learnSharePreferencesProvider;

  public LessonRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LearnSharePreferences> learnSharePreferencesProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.learnSharePreferencesProvider = learnSharePreferencesProvider;
  }

  @Override
  public LessonRepositoryImpl get() {
    // Resolves the providers left to right, then hands the three values to newInstance.
    return newInstance(apolloClientProvider.get(), ioDispatcherProvider.get(), learnSharePreferencesProvider.get());
  }

  /**
   * Stores the three providers without resolving any of them.
   */
  public static LessonRepositoryImpl_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LearnSharePreferences> learnSharePreferencesProvider) {
    return new LessonRepositoryImpl_Factory(apolloClientProvider, ioDispatcherProvider, learnSharePreferencesProvider);
  }

  /**
   * Direct constructor call for callers that already hold all three values.
   */
  public static LessonRepositoryImpl newInstance(ApolloClient apolloClient,
      CoroutineDispatcher ioDispatcher, LearnSharePreferences learnSharePreferences) {
    return new LessonRepositoryImpl(apolloClient, ioDispatcher, learnSharePreferences);
  }
}
