/*
 * Wires a ViewModelFactory into a BinarySegmentFragment. The injector keeps only the provider, and
 * each injectMembers call asks it for a factory and assigns that to the fragment's package-visible
 * field. injectViewModelFactory performs the same single assignment for a given factory.
 */
package me.greenlight.learn.ui.segment.binary;

import javax.inject.Provider;

import me.greenlight.learn.di.ViewModelFactory;

import dagger.MembersInjector;

public final class BinarySegmentFragment_MembersInjector
    implements MembersInjector<BinarySegmentFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BinarySegmentFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BinarySegmentFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BinarySegmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BinarySegmentFragment instance) {
    // The fragment must not be null here, or this line throws a NullPointerException.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      BinarySegmentFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
