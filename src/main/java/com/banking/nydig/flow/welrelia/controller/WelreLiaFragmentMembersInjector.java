package com.banking.nydig.flow.welrelia.controller;

import presenter.ControllerPresenter;

public final class WelreLiaFragmentMembersInjector
        implements injection.InstanceInjector<CryptoWelreLiaFragmentController> {

    /**
     * Stores the presenter in the presenter field; no other field is set.
     */
    public static void injectPresenter(CryptoWelreLiaFragmentController instance, ControllerPresenter presenter) {
        instance.presenter = presenter;
    }


}
