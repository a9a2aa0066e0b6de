/*
 * Sets the loginHelper field of a PostLoginConditionsActivity. injectMembers fetches a
 * ControllerPresenter from loginHelperProvider and passes it to injectLoginHelper, which assigns
 * it.
 */
package com.banking.bankinglibrary.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class PostLoginConditionsActivityMembersInjector implements MembersInjector<PostLoginConditionsActivity> {
  private final Provider<ControllerPresenter> loginHelperProvider;

  public PostLoginConditionsActivityMembersInjector(Provider<ControllerPresenter> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public void injectMembers(PostLoginConditionsActivity instance) {
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  /**
   * Static helper that assigns a given presenter directly, with no provider involved.
   */
  public static void injectLoginHelper(PostLoginConditionsActivity instance,
      ControllerPresenter loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
