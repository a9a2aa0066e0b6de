/*
 * Supplies a CryptoTradeController with its ControllerPresenter. injectMembers takes one presenter
 * from the provider and passes it to the static setter, which writes the presenter field.
 */
package com.banking.nydig.flow.trade.controller;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class TradeControllerMembersInjector implements MembersInjector<CryptoTradeController> {
  private final Provider<ControllerPresenter> presenterProvider;

  public TradeControllerMembersInjector(Provider<ControllerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CryptoTradeController instance) {
    // The provider is queried on every call, and its scope decides whether presenters are shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CryptoTradeController instance, ControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
