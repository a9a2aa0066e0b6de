/*
 * Supplies a CryptoTransactionDetailController with its ControllerPresenter. injectMembers takes
 * one presenter from the provider and passes it to the static setter, which stores it in the
 * router field rather than a field named presenter.
 */
package com.banking.nydig.flow.transactiondetail.controller;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class TransactionDetailControllerMembersInjector
        implements MembersInjector<CryptoTransactionDetailController> {
    private final Provider<ControllerPresenter> presenterProvider;

    public TransactionDetailControllerMembersInjector(Provider<ControllerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CryptoTransactionDetailController instance) {
        // get() is called on every injection, and the provider's scope decides whether presenters
        // are shared.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CryptoTransactionDetailController instance, ControllerPresenter presenter) {
        instance.router = presenter;
    }


}
