/*
 * Creates a ParentVisibilityDetailsViewModel from a schedulers provider and an analytics object.
 * The constructor and create() only keep the two providers. get() fetches both on each call and
 * passes them to newInstance, which calls the ViewModel constructor with schedulers first and
 * analytics second.
 */
package me.greenlight.learn.ui.parentvisibility.details;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.platform.arch.SchedulersProvider;
import me.greenlight.platform.foundation.Analytics;

public final class ParentVisibilityDetailsViewModel_Factory implements Factory<ParentVisibilityDetailsViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  public ParentVisibilityDetailsViewModel_Factory(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ParentVisibilityDetailsViewModel get() {
    // Both values are fetched per call, so two get() calls give two separate ViewModels.
    return newInstance(schedulersProviderProvider.get(), analyticsProvider.get());
  }

  public static ParentVisibilityDetailsViewModel_Factory create(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<Analytics> analyticsProvider) {
    return new ParentVisibilityDetailsViewModel_Factory(schedulersProviderProvider, analyticsProvider);
  }

  /**
   * Takes the dependencies directly and skips the providers entirely.
   */
  public static ParentVisibilityDetailsViewModel newInstance(SchedulersProvider schedulersProvider, Analytics analytics) {
    return new ParentVisibilityDetailsViewModel(schedulersProvider, analytics);
  }
}
