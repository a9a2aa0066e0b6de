package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import presenter.ControllerPresenter;

/**
 * A cardless cash (MCW) screen on the app shell; its content goes in fragment_feature.
 */
@AndroidEntryPoint
public class MCWQRSetupActivity extends MCWQRSetupActivityBase {

    /** Set by MCWQRSetupActivityMembersInjector, so it stays visible within this package. */
    @Inject
    ControllerPresenter controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.feature_activity, new int[]{R.id.fragment_feature});
        actionBar.setTitleId(R.string.notification_center_mcw_title);
        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
