package com.banking.bankinglibrary.activities;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import presenter.ControllerPresenter;

/**
 * A cardless cash (MCW) screen on the app shell, laid out as MCWActivity.
 */
@AndroidEntryPoint
public class MCWQRSetupActivity extends MCWQRSetupActivityBase {

    /** Set by MCWQRSetupActivityMembersInjector, so it stays visible within this package. */
    @Inject
    ControllerPresenter controller;
}
