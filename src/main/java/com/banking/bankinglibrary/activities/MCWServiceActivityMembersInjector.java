/*
 * Supplies an MCWServiceActivity with its controller. Each injectMembers call asks the provider
 * for a ControllerPresenter and writes it into the activity's controller field through
 * injectController.
 */
package com.banking.bankinglibrary.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class MCWServiceActivityMembersInjector implements MembersInjector<MCWServiceActivity> {
  private final Provider<ControllerPresenter> controllerProvider;

  public MCWServiceActivityMembersInjector(Provider<ControllerPresenter> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(MCWServiceActivity instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(MCWServiceActivity instance,
      ControllerPresenter controller) {
    // Direct assignment requires the controller field to be visible from this package.
    instance.controller = controller;
  }
}
