/*
 * Sets the three injectable fields of LearnSDKHolder, either from stored providers through
 * injectMembers or directly through the static setters, which LearnComponentImpl calls with values
 * it builds itself. The setters assign the fields with no null checks, so a null argument is
 * stored as is.
 */
package me.greenlight.learn.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.greenlight.learn.data.repository.LearnUserProfileRepository;
import me.greenlight.learn.util.LearnSharePreferences;
import me.greenlight.platform.foundation.Analytics;

public final class LearnSDKHolder_MembersInjector implements MembersInjector<LearnSDKHolder> {
  private final Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider;

  private final Provider<LearnSharePreferences> learnSharePreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only keeps the providers; nothing is resolved until injectMembers runs.
   */
  public LearnSDKHolder_MembersInjector(
      Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider,
      Provider<LearnSharePreferences> learnSharePreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.learnUserProfileRepositoryProvider = learnUserProfileRepositoryProvider;
    this.learnSharePreferencesProvider = learnSharePreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LearnSDKHolder> create(
      Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider,
      Provider<LearnSharePreferences> learnSharePreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new LearnSDKHolder_MembersInjector(learnUserProfileRepositoryProvider, learnSharePreferencesProvider, analyticsProvider);
  }

  /**
   * Calls get on each provider once per injection, in the order repository, preferences,
   * analytics; providers without caching yield new objects each time.
   */
  @Override
  public void injectMembers(LearnSDKHolder instance) {
    injectLearnUserProfileRepository(instance, learnUserProfileRepositoryProvider.get());
    injectLearnSharePreferences(instance, learnSharePreferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter overwrites any earlier value on the instance.
   */
  public static void injectAnalytics(LearnSDKHolder instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLearnSharePreferences(LearnSDKHolder instance,
      LearnSharePreferences learnSharePreferences) {
    instance.learnSharePreferences = learnSharePreferences;
  }

  public static void injectLearnUserProfileRepository(LearnSDKHolder instance,
      LearnUserProfileRepository learnUserProfileRepository) {
    instance.learnUserProfileRepository = learnUserProfileRepository;
  }
}
