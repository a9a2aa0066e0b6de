package com.banking.bankinglibrary.activities;

import presenter.ControllerPresenter;

public final class MCWServiceActivityMembersInjector implements rq.a_2<MCWServiceActivity> {
  /**
   * Direct field write, so controller must stay visible within this package.
   */
  public static void injectController(MCWServiceActivity instance,
      ControllerPresenter controller) {
    instance.controller = controller;
  }
}
