package com.banking.bankinglibrary.activities;

import presenter.ControllerPresenter;

public final class ProfileLinkingDisclosureActivityMembersInjector implements rq.a_2<ProfileLinkingDisclosureActivity> {
  /**
   * Direct field write, so controller must stay visible within this package.
   */
  public static void injectController(ProfileLinkingDisclosureActivity instance,
      ControllerPresenter controller) {
    instance.controller = controller;
  }
}
