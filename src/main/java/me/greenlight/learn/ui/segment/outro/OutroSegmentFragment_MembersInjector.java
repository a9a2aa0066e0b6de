/*
 * Supplies an OutroSegmentFragment with two view models, an OutroSegmentViewModel and a
 * CongratsFlyUpViewModel, each from its own Provider. Both providers are kept from construction,
 * and injectMembers resolves them in turn. The two static helpers each set one field on its own
 * with a value the caller passes.
 */
package me.greenlight.learn.ui.segment.outro;

import javax.inject.Provider;

import me.greenlight.learn.ui.reward.congratsflyup.CongratsFlyUpViewModel;

import dagger.MembersInjector;

public final class OutroSegmentFragment_MembersInjector
    implements MembersInjector<OutroSegmentFragment> {
  private final Provider<OutroSegmentViewModel> viewModelProvider;
  private final Provider<CongratsFlyUpViewModel> congratsFlyUpViewModelProvider;

  public OutroSegmentFragment_MembersInjector(
      Provider<OutroSegmentViewModel> viewModelProvider,
      Provider<CongratsFlyUpViewModel> congratsFlyUpViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.congratsFlyUpViewModelProvider = congratsFlyUpViewModelProvider;
  }

  public static MembersInjector<OutroSegmentFragment> create(
      Provider<OutroSegmentViewModel> viewModelProvider,
      Provider<CongratsFlyUpViewModel> congratsFlyUpViewModelProvider) {
    return new OutroSegmentFragment_MembersInjector(viewModelProvider, congratsFlyUpViewModelProvider);
  }

  @Override
  public void injectMembers(OutroSegmentFragment instance) {
    // The view model is resolved before the fly-up view model, so if this get throws,
    // congratsFlyUpViewModel is left unassigned.
    instance.viewModel = viewModelProvider.get();
    instance.congratsFlyUpViewModel = congratsFlyUpViewModelProvider.get();
  }

  public static void injectViewModel(
      OutroSegmentFragment instance, OutroSegmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Touches only congratsFlyUpViewModel and leaves viewModel as it was.
   */
  public static void injectCongratsFlyUpViewModel(
      OutroSegmentFragment instance,
      CongratsFlyUpViewModel congratsFlyUpViewModel) {
    instance.congratsFlyUpViewModel = congratsFlyUpViewModel;
  }
}
