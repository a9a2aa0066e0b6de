package com.banking.bankinglibrary.wearplugin.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * Settings of the balances on a paired watch, opened from the message centre and the settings. No
 * line names its content or a fragment for it, so fragment_feature stays empty and no fragment is
 * registered for it.
 */
public class AndroidWearSettingsActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.feature_activity, null);
        actionBar.setTitleId(R.string.android_wear_text);
        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
