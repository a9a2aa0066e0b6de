package com.banking.bankinglibrary.activities;

import presenter.ControllerPresenter;

public final class MCWQRSetupActivityMembersInjector implements rq.a_2<MCWQRSetupActivity> {
  /**
   * Direct field write, so controller must stay visible within this package.
   */
  public static void injectController(MCWQRSetupActivity instance, ControllerPresenter controller) {
    instance.controller = controller;
  }
}
