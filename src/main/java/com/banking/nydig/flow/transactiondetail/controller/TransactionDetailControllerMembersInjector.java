package com.banking.nydig.flow.transactiondetail.controller;

import presenter.ControllerPresenter;

public final class TransactionDetailControllerMembersInjector
        implements injection.InstanceInjector<CryptoTransactionDetailController> {

    /**
     * Stores the presenter in the router field; no other field is set.
     */
    public static void injectPresenter(CryptoTransactionDetailController instance, ControllerPresenter presenter) {
        instance.router = presenter;
    }


}
