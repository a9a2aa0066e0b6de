/*
 * Fills the viewModelFactory field of a BaseParentVisibilityDetailsFragment. The stored Provider
 * is resolved only when injectMembers runs, and injectViewModelFactory does the same write with a
 * factory the caller already holds. Because the field is written directly, renaming it or making
 * it private on the fragment breaks this class at compile time.
 */
package me.greenlight.learn.ui.parentvisibility.details;

import javax.inject.Provider;

import me.greenlight.learn.di.ViewModelFactory;

import dagger.MembersInjector;

public final class BaseParentVisibilityDetailsFragment_MembersInjector
    implements MembersInjector<BaseParentVisibilityDetailsFragment> {
  /**
   * Final and set once in the constructor.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseParentVisibilityDetailsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseParentVisibilityDetailsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseParentVisibilityDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseParentVisibilityDetailsFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      BaseParentVisibilityDetailsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
