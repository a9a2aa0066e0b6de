/*
 * Loads feature_activity with fragment_feature as its fragment container and puts a
 * MobileCashFragment in it. It then sets the action bar title, turns on up navigation and shows
 * logout.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.MobileCashFragment;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * The cardless cash (MCW) screen, opened from the message centre; its content (MobileCashFragment)
 * goes in fragment_feature.
 */
public class MCWActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.feature_activity, new int[]{R.id.fragment_feature});
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // held, and attaching again would add a second copy.
        if (savedInstanceState == null) {
            attachFragmentOptional(new MobileCashFragment(), R.id.fragment_feature, false);
        }
        actionBar.setTitleId(R.string.notification_center_mcw_title);
        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
