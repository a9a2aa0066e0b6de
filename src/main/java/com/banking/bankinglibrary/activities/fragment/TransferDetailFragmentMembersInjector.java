package com.banking.bankinglibrary.activities.fragment;

import presenter.ControllerPresenter;
import rq.a_2;

public final class TransferDetailFragmentMembersInjector implements a_2<TransferDetailFragment> {
  /**
   * Assigns the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(TransferDetailFragment instance, ControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
