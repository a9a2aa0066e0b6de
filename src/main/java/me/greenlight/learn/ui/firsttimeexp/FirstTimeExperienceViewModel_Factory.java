/*
 * Builds a FirstTimeExperienceViewModel in two steps. The segment repository, the learn user
 * profile repository and the schedulers provider go into the constructor through newInstance, and
 * then the analytics object is set on the finished instance. Each get() pulls all four
 * dependencies from their providers again, so every call yields a new ViewModel.
 */
package me.greenlight.learn.ui.firsttimeexp;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.learn.data.repository.LearnUserProfileRepository;
import me.greenlight.learn.data.repository.SegmentRepository;
import me.greenlight.platform.arch.SchedulersProvider;
import me.greenlight.platform.foundation.Analytics;

public final class FirstTimeExperienceViewModel_Factory implements Factory<FirstTimeExperienceViewModel> {
  private final Provider<SegmentRepository> segmentRepositoryProvider;

  private final Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public FirstTimeExperienceViewModel_Factory(Provider<SegmentRepository> segmentRepositoryProvider,
      Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<Analytics> analyticsProvider) {
    this.segmentRepositoryProvider = segmentRepositoryProvider;
    this.learnUserProfileRepositoryProvider = learnUserProfileRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirstTimeExperienceViewModel get() {
    // Constructor arguments must stay in this order to match newInstance: segment repository, then
    // user profile repository, then schedulers provider.
    FirstTimeExperienceViewModel instance = newInstance(segmentRepositoryProvider.get(), learnUserProfileRepositoryProvider.get(), schedulersProviderProvider.get());
    // Analytics is not a constructor argument, so it is supplied after construction, and any code
    // in the ViewModel's constructor runs before analytics is set.
    FirstTimeExperienceViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static FirstTimeExperienceViewModel_Factory create(Provider<SegmentRepository> segmentRepositoryProvider,
      Provider<LearnUserProfileRepository> learnUserProfileRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<Analytics> analyticsProvider) {
    return new FirstTimeExperienceViewModel_Factory(segmentRepositoryProvider, learnUserProfileRepositoryProvider, schedulersProviderProvider, analyticsProvider);
  }

  /**
   * Does not set analytics, so a caller that uses this directly must do the injectAnalytics step
   * itself, as get() does.
   */
  public static FirstTimeExperienceViewModel newInstance(SegmentRepository segmentRepository, LearnUserProfileRepository learnUserProfileRepository, SchedulersProvider schedulersProvider) {
    return new FirstTimeExperienceViewModel(segmentRepository, learnUserProfileRepository, schedulersProvider);
  }
}
