package com.banking.nydig.flow.trade.controller;

import injection.InstanceInjector;
import presenter.ControllerPresenter;

public final class TradeControllerMembersInjector implements InstanceInjector<CryptoTradeController> {
  /**
   * Stores the presenter in the presenter field; no other field is set.
   */
  public static void injectPresenter(CryptoTradeController instance, ControllerPresenter presenter) {
    instance.presenter = presenter;
  }
}
