/*
 * Gives a SegmentWrapperFragment its ViewModelFactory. injectMembers obtains an instance from the
 * provider held since construction, and the static setter assigns it directly to the fragment's
 * viewModelFactory field.
 */
package me.greenlight.learn.ui.segment.wrapper;

import javax.inject.Provider;

import me.greenlight.learn.di.ViewModelFactory;

import dagger.MembersInjector;

public final class SegmentWrapperFragment_MembersInjector implements MembersInjector<SegmentWrapperFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SegmentWrapperFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SegmentWrapperFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SegmentWrapperFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SegmentWrapperFragment instance) {
    // Lookup and assignment happen together, so if the provider's get throws, the field is left
    // unassigned by this call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SegmentWrapperFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
