/*
 * Creates a BinarySegmentViewModel, whose sole constructor dependency is the schedulers provider.
 * get() fetches it from the stored provider and calls newInstance, so each call returns a new
 * ViewModel.
 */
package me.greenlight.learn.ui.segment.binary;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.platform.arch.SchedulersProvider;

public final class BinarySegmentViewModel_Factory implements Factory<BinarySegmentViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public BinarySegmentViewModel_Factory(Provider<SchedulersProvider> schedulersProviderProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public BinarySegmentViewModel get() {
    // Fetching here rather than in the constructor keeps factory creation free of dependency
    // lookups.
    return newInstance(schedulersProviderProvider.get());
  }

  public static BinarySegmentViewModel_Factory create(Provider<SchedulersProvider> schedulersProviderProvider) {
    return new BinarySegmentViewModel_Factory(schedulersProviderProvider);
  }

  public static BinarySegmentViewModel newInstance(SchedulersProvider schedulersProvider) {
    return new BinarySegmentViewModel(schedulersProvider);
  }
}
