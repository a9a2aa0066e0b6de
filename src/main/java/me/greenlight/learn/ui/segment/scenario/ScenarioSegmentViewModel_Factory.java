/*
 * Creates a ScenarioSegmentViewModel whose only constructor argument is the schedulers provider,
 * fetched from the stored provider each time get() runs.
 */
package me.greenlight.learn.ui.segment.scenario;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.platform.arch.SchedulersProvider;

public final class ScenarioSegmentViewModel_Factory implements Factory<ScenarioSegmentViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public ScenarioSegmentViewModel_Factory(Provider<SchedulersProvider> schedulersProviderProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public ScenarioSegmentViewModel get() {
    // Each call constructs a separate ViewModel through newInstance.
    return newInstance(schedulersProviderProvider.get());
  }

  public static ScenarioSegmentViewModel_Factory create(Provider<SchedulersProvider> schedulersProviderProvider) {
    return new ScenarioSegmentViewModel_Factory(schedulersProviderProvider);
  }

  /**
   * Takes the schedulers provider as a plain value, so no Provider is needed.
   */
  public static ScenarioSegmentViewModel newInstance(SchedulersProvider schedulersProvider) {
    return new ScenarioSegmentViewModel(schedulersProvider);
  }
}
