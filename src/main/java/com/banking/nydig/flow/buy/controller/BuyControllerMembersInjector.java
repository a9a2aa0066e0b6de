package com.banking.nydig.flow.buy.controller;

import presenter.ControllerPresenter;

public final class BuyControllerMembersInjector
        implements injection.InstanceInjector<CryptoBuyController> {

    /**
     * Stores the presenter in routerInterface; no other field is set.
     */
    public static void injectPresenter(CryptoBuyController instance, ControllerPresenter presenter) {
        instance.routerInterface = presenter;
    }


}
