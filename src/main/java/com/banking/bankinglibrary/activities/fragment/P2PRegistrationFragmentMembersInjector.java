package com.banking.bankinglibrary.activities.fragment;

import presenter.ControllerPresenter;
import rq.a_2;

public final class P2PRegistrationFragmentMembersInjector implements a_2<P2PRegistrationFragment> {
  /**
   * Assigns the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(P2PRegistrationFragment instance, ControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
