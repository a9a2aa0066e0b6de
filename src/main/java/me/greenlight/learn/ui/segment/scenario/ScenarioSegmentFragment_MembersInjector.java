/*
 * Gives a ScenarioSegmentFragment its ViewModelFactory. The Provider stored at construction is
 * asked for a factory each time injectMembers runs, and the static setter writes that value
 * straight into the fragment's viewModelFactory field.
 */
package me.greenlight.learn.ui.segment.scenario;

import javax.inject.Provider;

import me.greenlight.learn.di.ViewModelFactory;

import dagger.MembersInjector;

public final class ScenarioSegmentFragment_MembersInjector implements MembersInjector<ScenarioSegmentFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ScenarioSegmentFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScenarioSegmentFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ScenarioSegmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScenarioSegmentFragment instance) {
    // The provider is queried on every call, so whether fragments share one factory depends on how
    // that provider scopes its instances.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScenarioSegmentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
