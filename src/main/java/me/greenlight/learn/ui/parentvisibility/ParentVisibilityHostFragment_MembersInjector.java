/*
 * Assigns a ViewModelFactory to a ParentVisibilityHostFragment. The provider is held unresolved
 * from construction until injectMembers, which resolves it once per call and writes the result
 * straight into the fragment's field. For that write to compile, the field must stay visible to
 * this package.
 */
package me.greenlight.learn.ui.parentvisibility;

import javax.inject.Provider;

import me.greenlight.learn.di.ViewModelFactory;

import dagger.MembersInjector;

public final class ParentVisibilityHostFragment_MembersInjector
    implements MembersInjector<ParentVisibilityHostFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ParentVisibilityHostFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParentVisibilityHostFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ParentVisibilityHostFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParentVisibilityHostFragment instance) {
    // Calling injectMembers twice overwrites the field with the result of a second get.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      ParentVisibilityHostFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
