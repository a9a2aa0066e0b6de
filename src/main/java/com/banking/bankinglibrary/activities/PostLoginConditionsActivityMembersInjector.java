package com.banking.bankinglibrary.activities;

import presenter.ControllerPresenter;

public final class PostLoginConditionsActivityMembersInjector implements rq.a_2<PostLoginConditionsActivity> {
  /**
   * Direct field write, so loginHelper must stay visible within this package.
   */
  public static void injectLoginHelper(PostLoginConditionsActivity instance,
      ControllerPresenter loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
