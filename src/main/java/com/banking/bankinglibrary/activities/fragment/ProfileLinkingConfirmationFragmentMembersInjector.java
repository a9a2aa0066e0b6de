/*
 * Dagger members injector for ProfileLinkingConfirmationFragment. On each injectMembers call it
 * takes one ControllerPresenter from the provider and hands it to the fragment's setRouter.
 */
package com.banking.bankinglibrary.activities.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class ProfileLinkingConfirmationFragmentMembersInjector implements MembersInjector<ProfileLinkingConfirmationFragment> {
  private final Provider<ControllerPresenter> routerProvider;

  public ProfileLinkingConfirmationFragmentMembersInjector(Provider<ControllerPresenter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(ProfileLinkingConfirmationFragment instance) {
    // The provider is asked once per injected fragment.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(ProfileLinkingConfirmationFragment instance, ControllerPresenter router) {
    instance.setRouter(router);
  }
}
