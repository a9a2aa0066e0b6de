/*
 * Creates a SegmentWrapperViewModel from the segment repository and the schedulers provider. Both
 * providers are stored at construction. get() fetches one value from each and passes them to
 * newInstance, repository first, so every call builds a new ViewModel.
 */
package me.greenlight.learn.ui.segment.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.learn.data.repository.SegmentRepository;
import me.greenlight.platform.arch.SchedulersProvider;

public final class SegmentWrapperViewModel_Factory implements Factory<SegmentWrapperViewModel> {
  private final Provider<SegmentRepository> segmentRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * Holds the providers without calling them, so wiring this factory creates no repository.
   */
  public SegmentWrapperViewModel_Factory(Provider<SegmentRepository> segmentRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.segmentRepositoryProvider = segmentRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public SegmentWrapperViewModel get() {
    return newInstance(segmentRepositoryProvider.get(), schedulersProviderProvider.get());
  }

  public static SegmentWrapperViewModel_Factory create(Provider<SegmentRepository> segmentRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new SegmentWrapperViewModel_Factory(segmentRepositoryProvider, schedulersProviderProvider);
  }

  /**
   * Argument order follows the ViewModel constructor: repository, then schedulers provider.
   */
  public static SegmentWrapperViewModel newInstance(SegmentRepository segmentRepository, SchedulersProvider schedulersProvider) {
    return new SegmentWrapperViewModel(segmentRepository, schedulersProvider);
  }
}
