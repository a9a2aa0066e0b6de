package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Second step of a login without one-time codes when the user has no phone number on file: the
 * user adds one (LoginFragment opens it).
 */
@AndroidEntryPoint
public class MFAAddChannelActivity extends MFAAddChannelActivityBase {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.mfa_add_channel_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.GONE);
        addContentLayout(R.layout.feature_activity, new int[]{R.id.fragment_feature});
    }
}
