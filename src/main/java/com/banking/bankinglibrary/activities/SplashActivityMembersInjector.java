package com.banking.bankinglibrary.activities;

import presenter.ControllerPresenter;

public final class SplashActivityMembersInjector implements rq.a_2<SplashActivity> {
  /**
   * Direct field write, so loginLauncher must stay visible within this package.
   */
  public static void injectLoginLauncher(SplashActivity instance, ControllerPresenter loginLauncher) {
    instance.loginLauncher = loginLauncher;
  }
}
