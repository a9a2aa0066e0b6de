/*
 * Supplies a CryptoTradeConfirmController with its ControllerPresenter. injectMembers pulls one
 * presenter from the provider on each call and hands it to the static setter, which assigns the
 * presenter field.
 */
package com.banking.nydig.flow.tradeconfirm.controller;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class TradeConfirmControllerMembersInjector
        implements MembersInjector<CryptoTradeConfirmController> {
    private final Provider<ControllerPresenter> presenterProvider;

    public TradeConfirmControllerMembersInjector(Provider<ControllerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CryptoTradeConfirmController instance) {
        // A fresh get() runs per injection; the provider's scope decides whether every controller
        // sees the same presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CryptoTradeConfirmController instance, ControllerPresenter presenter) {
        instance.presenter = presenter;
    }


}
