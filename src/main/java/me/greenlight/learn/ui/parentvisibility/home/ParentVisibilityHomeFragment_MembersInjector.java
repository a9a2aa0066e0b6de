/*
 * Gives a ParentVisibilityHomeFragment its ViewModelFactory through a Dagger MembersInjector.
 * create is a static factory that does the same as calling the constructor. injectMembers then
 * resolves the held provider into the fragment's field, and injectViewModelFactory writes a
 * supplied factory without touching any provider.
 */
package me.greenlight.learn.ui.parentvisibility.home;

import javax.inject.Provider;

import me.greenlight.learn.di.ViewModelFactory;

import dagger.MembersInjector;

public final class ParentVisibilityHomeFragment_MembersInjector
    implements MembersInjector<ParentVisibilityHomeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ParentVisibilityHomeFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParentVisibilityHomeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ParentVisibilityHomeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParentVisibilityHomeFragment instance) {
    // Nothing is checked, so a null returned by get is stored as it is.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      ParentVisibilityHomeFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
