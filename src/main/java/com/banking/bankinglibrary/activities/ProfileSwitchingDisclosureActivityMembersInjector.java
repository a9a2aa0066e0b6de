package com.banking.bankinglibrary.activities;

import presenter.ControllerPresenter;

public final class ProfileSwitchingDisclosureActivityMembersInjector implements rq.a_2<ProfileSwitchingDisclosureActivity> {
  /**
   * Direct field write, so controller must stay visible within this package.
   */
  public static void injectController(ProfileSwitchingDisclosureActivity instance,
      ControllerPresenter controller) {
    instance.controller = controller;
  }
}
