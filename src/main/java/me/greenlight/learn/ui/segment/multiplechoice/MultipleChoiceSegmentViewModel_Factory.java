/*
 * Creates a MultipleChoiceSegmentViewModel from the schedulers provider alone. The factory stores
 * the provider, and get() reads it on each call and passes the value to newInstance.
 */
package me.greenlight.learn.ui.segment.multiplechoice;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.platform.arch.SchedulersProvider;

public final class MultipleChoiceSegmentViewModel_Factory implements Factory<MultipleChoiceSegmentViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public MultipleChoiceSegmentViewModel_Factory(Provider<SchedulersProvider> schedulersProviderProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public MultipleChoiceSegmentViewModel get() {
    // Each call builds a new ViewModel; this factory caches nothing.
    return newInstance(schedulersProviderProvider.get());
  }

  public static MultipleChoiceSegmentViewModel_Factory create(Provider<SchedulersProvider> schedulersProviderProvider) {
    return new MultipleChoiceSegmentViewModel_Factory(schedulersProviderProvider);
  }

  /**
   * Direct path for callers that already hold a schedulers provider instance.
   */
  public static MultipleChoiceSegmentViewModel newInstance(SchedulersProvider schedulersProvider) {
    return new MultipleChoiceSegmentViewModel(schedulersProvider);
  }
}
