/*
 * Fills the view model field of a FirstTimeExperienceParentFragment from a Dagger Provider. The
 * constructor and create only store the provider, and injectMembers pulls one value from it per
 * call. injectViewModel sets the same field directly from a value already in hand and never
 * touches the provider.
 */
package me.greenlight.learn.ui.firsttimeexp;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FirstTimeExperienceParentFragment_MembersInjector
    implements MembersInjector<FirstTimeExperienceParentFragment> {
  private final Provider<FirstTimeExperienceViewModel> viewModelProvider;

  public FirstTimeExperienceParentFragment_MembersInjector(
      Provider<FirstTimeExperienceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FirstTimeExperienceParentFragment> create(
      Provider<FirstTimeExperienceViewModel> viewModelProvider) {
    return new FirstTimeExperienceParentFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FirstTimeExperienceParentFragment instance) {
    // get is called on every injection, so what the field receives depends on how the provider is
    // bound.
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectViewModel(
      FirstTimeExperienceParentFragment instance,
      FirstTimeExperienceViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
