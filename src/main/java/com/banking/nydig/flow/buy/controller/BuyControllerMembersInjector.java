/*
 * Supplies a CryptoBuyController with its ControllerPresenter. injectMembers pulls one presenter
 * from the provider and passes it to the static setter, which stores it in the routerInterface
 * field.
 */
package com.banking.nydig.flow.buy.controller;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class BuyControllerMembersInjector
        implements MembersInjector<CryptoBuyController> {
    private final Provider<ControllerPresenter> presenterProvider;

    public BuyControllerMembersInjector(Provider<ControllerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CryptoBuyController instance) {
        // get() runs on every injection, so whether controllers share a presenter depends on how
        // the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CryptoBuyController instance, ControllerPresenter presenter) {
        instance.routerInterface = presenter;
    }


}
