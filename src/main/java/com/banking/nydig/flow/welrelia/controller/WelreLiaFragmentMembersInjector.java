/*
 * Supplies a CryptoWelreLiaFragmentController with its ControllerPresenter. injectMembers obtains
 * one presenter from the provider per call and hands it to the static setter, which assigns the
 * presenter field.
 */
package com.banking.nydig.flow.welrelia.controller;

import javax.inject.Provider;

import dagger.MembersInjector;
import presenter.ControllerPresenter;

public final class WelreLiaFragmentMembersInjector
        implements MembersInjector<CryptoWelreLiaFragmentController> {
    private final Provider<ControllerPresenter> presenterProvider;

    public WelreLiaFragmentMembersInjector(Provider<ControllerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CryptoWelreLiaFragmentController instance) {
        // The provider is asked on each injection, so sharing across fragments follows from how
        // the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CryptoWelreLiaFragmentController instance, ControllerPresenter presenter) {
        instance.presenter = presenter;
    }


}
