/*
 * Fills the controller field of an MCWQRSetupActivity. injectMembers takes a ControllerPresenter
 * from the stored provider and hands it to injectController, which assigns it directly.
 */
package com.banking.bankinglibrary.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class MCWQRSetupActivityMembersInjector implements MembersInjector<MCWQRSetupActivity> {
  private final Provider<ControllerPresenter> controllerProvider;

  public MCWQRSetupActivityMembersInjector(Provider<ControllerPresenter> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(MCWQRSetupActivity instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static, so a presenter can be assigned without a provider or injector instance.
   */
  public static void injectController(MCWQRSetupActivity instance, ControllerPresenter controller) {
    instance.controller = controller;
  }
}
