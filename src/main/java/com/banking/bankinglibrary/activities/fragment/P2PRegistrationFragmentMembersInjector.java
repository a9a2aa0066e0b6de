package com.banking.bankinglibrary.activities.fragment;

import presenter.ControllerPresenter;

public final class P2PRegistrationFragmentMembersInjector implements injection.InstanceInjector<P2PRegistrationFragment> {
  /**
   * Assigns the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(P2PRegistrationFragment instance, ControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
