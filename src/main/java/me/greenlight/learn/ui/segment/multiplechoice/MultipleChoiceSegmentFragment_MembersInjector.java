/*
 * Sets the ViewModelFactory field of a MultipleChoiceSegmentFragment. The constructor and the
 * matching static create keep a Provider, and injectMembers resolves it at injection time and
 * assigns the result. injectViewModelFactory writes a given factory instead, so callers can skip
 * the provider.
 */
package me.greenlight.learn.ui.segment.multiplechoice;

import javax.inject.Provider;

import me.greenlight.learn.di.ViewModelFactory;

import dagger.MembersInjector;

public final class MultipleChoiceSegmentFragment_MembersInjector
    implements MembersInjector<MultipleChoiceSegmentFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MultipleChoiceSegmentFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MultipleChoiceSegmentFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MultipleChoiceSegmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MultipleChoiceSegmentFragment instance) {
    // Resolving here rather than in the constructor means a factory is obtained only when a
    // fragment is injected.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      MultipleChoiceSegmentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
