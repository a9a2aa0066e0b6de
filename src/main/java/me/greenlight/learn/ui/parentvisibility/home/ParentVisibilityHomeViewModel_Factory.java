/*
 * Creates a ParentVisibilityHomeViewModel from the schedulers provider, the lesson repository and
 * the analytics object. Three providers are stored when the factory is made. Each get() fetches
 * one value from each provider and passes them to newInstance, so a new ViewModel comes back on
 * every call.
 */
package me.greenlight.learn.ui.parentvisibility.home;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.learn.data.repository.LessonRepository;
import me.greenlight.platform.arch.SchedulersProvider;
import me.greenlight.platform.foundation.Analytics;

public final class ParentVisibilityHomeViewModel_Factory implements Factory<ParentVisibilityHomeViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores providers only; no dependency is created while wiring.
   */
  public ParentVisibilityHomeViewModel_Factory(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ParentVisibilityHomeViewModel get() {
    // Values are read in the order schedulers, lesson repository, analytics, which is the order
    // the ViewModel constructor expects.
    return newInstance(schedulersProviderProvider.get(), lessonRepositoryProvider.get(), analyticsProvider.get());
  }

  public static ParentVisibilityHomeViewModel_Factory create(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ParentVisibilityHomeViewModel_Factory(schedulersProviderProvider, lessonRepositoryProvider, analyticsProvider);
  }

  /**
   * Takes plain instances, so the ViewModel can be built without any provider.
   */
  public static ParentVisibilityHomeViewModel newInstance(SchedulersProvider schedulersProvider, LessonRepository lessonRepository, Analytics analytics) {
    return new ParentVisibilityHomeViewModel(schedulersProvider, lessonRepository, analytics);
  }
}
