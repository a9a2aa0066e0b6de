/*
 * Hosts the Quick Balance device settings fragment, with an up-enabled action bar whose title is
 * formatted in the alternate layout. Logout shows only when logged in outside that layout. The
 * shared PreferenceKeys instance saves, commits and clears its pending settings on every pause,
 * and the analytics state is tracked on resume.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.PreferenceKeys;
import com.banking.bankinglibrary.utils.Utils;
import session.SessionManager;
import tracking.AnalyticsTracker;

/**
 * Quick Balance on this device: hosts its settings fragment (QuickBalanceSettingsFragment).
 */
public class QuickBalanceSettingsActivity extends IFSActivityController {

    /**
     * Shared PreferenceKeys instance whose save, commit and clear steps run in onPause.
     */
    public final PreferenceKeys quickBalanceManager = PreferenceKeys.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.qb_settings_activity,
                new int[] {R.id.fragment_qb_settings});
        final String titleStr = Utils.getResourceString(R.string.qb_current_device);
        if (!TextUtils.isEmpty(titleStr)) {
            // The alternate layout formats the title; an empty title string leaves the title
            // unchanged.
            if (Utils.isAlternateLayout()) {
                actionBar.setTitleStr(Utils.formatTitle(titleStr));
            } else {
                actionBar.setTitleStr(titleStr);
            }
        }
        actionBar.enableActionBarUp(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(actionBar.getMenuLayoutID(), menu);
        // Logout is visible only when logged in and not using the alternate layout; both other
        // cases set it INVISIBLE.
        if (!SessionManager.getInstance().isLoggedIn()) {
            updateLogoutVisibility(View.INVISIBLE);
        } else {
            if (Utils.isAlternateLayout()) {
                updateLogoutVisibility(View.INVISIBLE);
            } else {
                updateLogoutVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // These three calls run in this order on every pause, so leaving or backgrounding the
        // screen persists pending settings and then clears them.
        quickBalanceManager.saveState(this);
        quickBalanceManager.commitChanges();
        quickBalanceManager.clearPending();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the device settings analytics state on every resume.
        AnalyticsTracker.trackState(IfsAppState.TRACK_QUICKBALANCE_DEVICE_SETTINGS);
    }

    @Override
    public void onStart() {
       super.onStart();
    }
}
