/*
 * Creates a ParentVisibilityViewModel whose only dependency is the schedulers provider. Each get()
 * fetches that dependency from its provider and constructs a new ViewModel through newInstance.
 */
package me.greenlight.learn.ui.parentvisibility;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.greenlight.platform.arch.SchedulersProvider;

public final class ParentVisibilityViewModel_Factory implements Factory<ParentVisibilityViewModel> {
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public ParentVisibilityViewModel_Factory(Provider<SchedulersProvider> schedulersProviderProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public ParentVisibilityViewModel get() {
    // The provider is read on every call rather than once in the constructor, so constructing this
    // factory fetches nothing.
    return newInstance(schedulersProviderProvider.get());
  }

  public static ParentVisibilityViewModel_Factory create(Provider<SchedulersProvider> schedulersProviderProvider) {
    return new ParentVisibilityViewModel_Factory(schedulersProviderProvider);
  }

  public static ParentVisibilityViewModel newInstance(SchedulersProvider schedulersProvider) {
    return new ParentVisibilityViewModel(schedulersProvider);
  }
}
