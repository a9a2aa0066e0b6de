/*
 * Dagger members injector for P2PRegistrationFragment. Each injectMembers call asks the provider
 * for a ControllerPresenter and stores it in the fragment's presenter field through
 * injectPresenter.
 */
package com.banking.bankinglibrary.activities.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class P2PRegistrationFragmentMembersInjector implements MembersInjector<P2PRegistrationFragment> {
  private final Provider<ControllerPresenter> presenterProvider;

  public P2PRegistrationFragmentMembersInjector(Provider<ControllerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(P2PRegistrationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned directly without an injector instance.
   */
  public static void injectPresenter(P2PRegistrationFragment instance, ControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
