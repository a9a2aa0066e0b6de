/*
 * Injects the controller of a ProfileLinkingDisclosureActivity. injectMembers gets a
 * ControllerPresenter from the provider passed to the constructor and stores it through
 * injectController.
 */
package com.banking.bankinglibrary.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class ProfileLinkingDisclosureActivityMembersInjector implements MembersInjector<ProfileLinkingDisclosureActivity> {
  private final Provider<ControllerPresenter> controllerProvider;

  public ProfileLinkingDisclosureActivityMembersInjector(Provider<ControllerPresenter> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ProfileLinkingDisclosureActivity instance) {
    // The provider is asked on every call, so each injected instance gets whatever that provider
    // returns at that time.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ProfileLinkingDisclosureActivity instance,
      ControllerPresenter controller) {
    instance.controller = controller;
  }
}
