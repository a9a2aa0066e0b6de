package com.banking.bankinglibrary.activities.fragment;

import presenter.ControllerPresenter;

public final class ProfileLinkingConfirmationFragmentMembersInjector implements injection.InstanceInjector<ProfileLinkingConfirmationFragment> {
  public static void injectRouter(ProfileLinkingConfirmationFragment instance, ControllerPresenter router) {
    instance.setRouter(router);
  }
}
