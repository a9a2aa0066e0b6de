package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Waits for the user to approve the login on the verification channel.
 */
@AndroidEntryPoint
public class MFAPollStatusActivity extends MFAPollStatusActivityBase {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.mfa_poll_status_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.GONE);
        addContentLayout(R.layout.feature_activity, new int[]{R.id.fragment_feature});
    }
}
