package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Second step of a login without one-time codes: the user confirms the phone number the
 * verification goes to (LoginFragment opens it when the login reply lists numbers).
 */
@AndroidEntryPoint
public class MFAConfirmIdActivity extends MFAConfirmIdActivityBase {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.mfa_confirm_id_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.GONE);
        addContentLayout(R.layout.feature_activity, new int[]{R.id.fragment_feature});
    }
}
