/*
 * Injects an IntroSegmentViewModel straight into an IntroSegmentFragment with no factory in
 * between. injectMembers takes the view model from the stored provider, while injectViewModel
 * assigns one that is passed in.
 */
package me.greenlight.learn.ui.segment.intro;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntroSegmentFragment_MembersInjector
    implements MembersInjector<IntroSegmentFragment> {
  private final Provider<IntroSegmentViewModel> viewModelProvider;

  public IntroSegmentFragment_MembersInjector(
      Provider<IntroSegmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<IntroSegmentFragment> create(
      Provider<IntroSegmentViewModel> viewModelProvider) {
    return new IntroSegmentFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(IntroSegmentFragment instance) {
    // Each call asks the provider again, so whether two fragments share one view model depends on
    // how it is bound.
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectViewModel(
      IntroSegmentFragment instance, IntroSegmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
