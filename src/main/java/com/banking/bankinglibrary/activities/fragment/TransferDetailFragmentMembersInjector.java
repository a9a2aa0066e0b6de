/*
 * Dagger members injector for TransferDetailFragment. injectMembers takes a ControllerPresenter
 * from the provider on each call and assigns it to the fragment's presenter field.
 */
package com.banking.bankinglibrary.activities.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class TransferDetailFragmentMembersInjector implements MembersInjector<TransferDetailFragment> {
  private final Provider<ControllerPresenter> presenterProvider;

  public TransferDetailFragmentMembersInjector(Provider<ControllerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransferDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can also be set directly without constructing the injector.
   */
  public static void injectPresenter(TransferDetailFragment instance, ControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
