/*
 * Shows the fingerprint settings screen in the common activity frame, always with an up arrow, and
 * titled from BiometricUtils when that yields a non-empty title.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.epoxylogin.BiometricUtils;
import com.banking.bankinglibrary.utils.Utils;
import session.SessionManager;

/**
 * Hosts the fingerprint settings fragment (FingerPrintSettingsFragment).
 */
public class FingerPrintSettingsActivity extends IFSActivityController {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.fingerprint_settings_activity, new int[]{R.id.fragment_fingerprint_settings});
        String title = BiometricUtils.getTitle(getApplicationContext());
        // TextUtils.isEmpty treats null and "" alike, so in either case the default title stays.
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitleStr(title);
        }
        actionBar.enableActionBarUp(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(actionBar.getMenuLayoutID(), menu);
        // Logout becomes visible only when the session has touch ID enabled and Utils does not
        // report the device as disabled. In both other cases it is INVISIBLE rather than VISIBLE.
        if (!SessionManager.getInstance().isTouchIdEnabled()) {
            updateLogoutVisibility(View.INVISIBLE);
        } else if (Utils.isDisabledForDevice()) {
            updateLogoutVisibility(View.INVISIBLE);
        } else {
            updateLogoutVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
