/*
 * Supplies a CryptoSellController with its ControllerPresenter. injectMembers obtains one
 * presenter from the provider and calls the static setter, which assigns it to routerInterface.
 */
package com.banking.nydig.flow.sell.controller;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class SellControllerMembersInjector
        implements MembersInjector<CryptoSellController> {
    private final Provider<ControllerPresenter> presenterProvider;

    public SellControllerMembersInjector(Provider<ControllerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CryptoSellController instance) {
        // Each injection calls get() again; the provider's scope decides whether the instance is
        // new or shared.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CryptoSellController instance, ControllerPresenter presenter) {
        instance.routerInterface = presenter;
    }



}
