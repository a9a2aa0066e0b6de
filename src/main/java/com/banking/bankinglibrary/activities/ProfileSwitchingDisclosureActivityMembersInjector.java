/*
 * Gives a ProfileSwitchingDisclosureActivity its controller. The provider kept from the
 * constructor yields a ControllerPresenter on each injectMembers call, and injectController writes
 * it into the activity.
 */
package com.banking.bankinglibrary.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class ProfileSwitchingDisclosureActivityMembersInjector implements MembersInjector<ProfileSwitchingDisclosureActivity> {
  private final Provider<ControllerPresenter> controllerProvider;

  public ProfileSwitchingDisclosureActivityMembersInjector(Provider<ControllerPresenter> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ProfileSwitchingDisclosureActivity instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static, so a presenter can be assigned without an injector instance; it overwrites any
   * controller already set.
   */
  public static void injectController(ProfileSwitchingDisclosureActivity instance,
      ControllerPresenter controller) {
    instance.controller = controller;
  }
}
