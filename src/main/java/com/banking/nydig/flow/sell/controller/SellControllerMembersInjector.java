package com.banking.nydig.flow.sell.controller;

import presenter.ControllerPresenter;

public final class SellControllerMembersInjector
        implements injection.InstanceInjector<CryptoSellController> {

    /**
     * Stores the presenter in routerInterface; no other field is set.
     */
    public static void injectPresenter(CryptoSellController instance, ControllerPresenter presenter) {
        instance.routerInterface = presenter;
    }



}
