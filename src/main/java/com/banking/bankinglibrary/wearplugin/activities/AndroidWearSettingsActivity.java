package com.banking.bankinglibrary.wearplugin.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * Settings of the balances on a paired watch, opened from the message centre; its content goes in
 * fragment_feature.
 */
public class AndroidWearSettingsActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.feature_activity, new int[]{R.id.fragment_feature});
        actionBar.setTitleId(R.string.android_wear_text);
        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
