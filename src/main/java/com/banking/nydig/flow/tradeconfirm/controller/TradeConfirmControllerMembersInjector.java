package com.banking.nydig.flow.tradeconfirm.controller;

import presenter.ControllerPresenter;

public final class TradeConfirmControllerMembersInjector
        implements injection.InstanceInjector<CryptoTradeConfirmController> {

    /**
     * Stores the presenter in the presenter field; no other field is set.
     */
    public static void injectPresenter(CryptoTradeConfirmController instance, ControllerPresenter presenter) {
        instance.presenter = presenter;
    }


}
