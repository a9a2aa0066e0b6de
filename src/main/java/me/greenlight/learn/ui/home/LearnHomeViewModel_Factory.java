/*
 * Creates a LearnHomeViewModel whose constructor takes the schedulers provider, the lesson
 * repository and the analytics object. get() reads each provider once per call and passes the
 * three values to newInstance, so every call returns a new ViewModel. create() and the constructor
 * only store the providers.
 */
package me.greenlight.learn.ui.home;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.learn.data.repository.LessonRepository;
import me.greenlight.platform.arch.SchedulersProvider;
import me.greenlight.platform.foundation.Analytics;

public final class LearnHomeViewModel_Factory implements Factory<LearnHomeViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public LearnHomeViewModel_Factory(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LearnHomeViewModel get() {
    // Argument order is schedulers, lesson repository, analytics; all three have distinct types,
    // so a mismatch fails to compile.
    return newInstance(schedulersProviderProvider.get(), lessonRepositoryProvider.get(), analyticsProvider.get());
  }

  public static LearnHomeViewModel_Factory create(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new LearnHomeViewModel_Factory(schedulersProviderProvider, lessonRepositoryProvider, analyticsProvider);
  }

  /**
   * Usable without providers, for example to build the ViewModel directly from plain instances.
   */
  public static LearnHomeViewModel newInstance(SchedulersProvider schedulersProvider, LessonRepository lessonRepository, Analytics analytics) {
    return new LearnHomeViewModel(schedulersProvider, lessonRepository, analytics);
  }
}
