package com.banking.bankinglibrary.activities.fragment;

import presenter.ControllerPresenter;

public final class TransferDetailFragmentMembersInjector implements injection.InstanceInjector<TransferDetailFragment> {
  /**
   * Assigns the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(TransferDetailFragment instance, ControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
