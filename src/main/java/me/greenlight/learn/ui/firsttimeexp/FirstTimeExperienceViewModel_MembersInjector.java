/*
 * Sets the analytics field of a FirstTimeExperienceViewModel, either from a stored Dagger Provider
 * on each injectMembers call or directly through the static injectAnalytics helper.
 */
package me.greenlight.learn.ui.firsttimeexp;

import javax.inject.Provider;

import me.greenlight.platform.foundation.Analytics;

import dagger.MembersInjector;

public final class FirstTimeExperienceViewModel_MembersInjector
    implements MembersInjector<FirstTimeExperienceViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public FirstTimeExperienceViewModel_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FirstTimeExperienceViewModel> create(
      Provider<Analytics> analyticsProvider) {
    return new FirstTimeExperienceViewModel_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FirstTimeExperienceViewModel instance) {
    // Nothing is checked here, so a null provider or instance surfaces as a NullPointerException
    // at this line.
    instance.analytics = analyticsProvider.get();
  }

  public static void injectAnalytics(
      FirstTimeExperienceViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
