/*
 * Supplies a SplashActivity with its loginLauncher. Either create or the constructor stores the
 * provider. injectMembers takes a ControllerPresenter from it and assigns it via
 * injectLoginLauncher.
 */
package com.banking.bankinglibrary.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ControllerPresenter> loginLauncherProvider;

  public SplashActivityMembersInjector(Provider<ControllerPresenter> loginLauncherProvider) {
    this.loginLauncherProvider = loginLauncherProvider;
  }

  /**
   * Static factory; each call builds a new injector around the same provider reference.
   */
  public static MembersInjector<SplashActivity> create(Provider<ControllerPresenter> loginLauncherProvider) {
    return new SplashActivityMembersInjector(loginLauncherProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectLoginLauncher(instance, loginLauncherProvider.get());
  }

  public static void injectLoginLauncher(SplashActivity instance, ControllerPresenter loginLauncher) {
    instance.loginLauncher = loginLauncher;
  }
}
