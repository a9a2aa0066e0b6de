/*
 * Supplies a LearnHomeFragment with its ViewModelFactory. create and the constructor only keep the
 * provider, and the factory is fetched later, when injectMembers runs. injectViewModelFactory
 * makes the same assignment with a factory the caller supplies.
 */
package me.greenlight.learn.ui.home;

import javax.inject.Provider;

import me.greenlight.learn.di.ViewModelFactory;

import dagger.MembersInjector;

public final class LearnHomeFragment_MembersInjector implements MembersInjector<LearnHomeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LearnHomeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LearnHomeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LearnHomeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LearnHomeFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Being static, this lets callers set the field without building an injector or going through
   * the provider.
   */
  public static void injectViewModelFactory(
      LearnHomeFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
