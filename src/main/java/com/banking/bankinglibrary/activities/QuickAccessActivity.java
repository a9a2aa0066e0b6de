/*
 * Hosts the quick access fragment, giving it a titled action bar with an up button and a logout
 * button whose visibility depends on mode and login state. The mode is read once at construction,
 * and the analytics state is tracked on each resume.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.Utils;
import session.SessionManager;
import tracking.AnalyticsTracker;

public class QuickAccessActivity extends IFSActivityController {
    /**
     * Computed once in the constructor: true only in MUI mode outside secondary mode; it formats
     * the title and keeps logout hidden.
     */
    public boolean useShortTitle;

    public QuickAccessActivity() {
        super();
        useShortTitle = Utils.isMuiMode() && !SessionManager.getInstance().isSecondaryMode();
    }

    public final void setActionBarTitle() {
        String title;
        if (useShortTitle) {
            title = Utils.formatTitle(Utils.getResourceString(R.string.qb_text));
        } else {
            title = Utils.getResourceString(R.string.qb_text);
        }
        // An empty title leaves the action bar title unchanged, while up navigation is enabled
        // either way.
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitleStr(title);
        }
        actionBar.enableActionBarUp(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.quick_access_activity,
                new int[] {R.id.fragment_quick_access});
        setActionBarTitle();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(actionBar.getMenuLayoutID(), menu);
        // Logout is visible only when logged in and not using the short title; otherwise it stays
        // INVISIBLE, which keeps its space in the layout.
        if (SessionManager.getInstance().isLoggedIn() && !useShortTitle) {
            updateLogoutVisibility(View.VISIBLE);
        } else {
            updateLogoutVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the quick balance settings state on every resume, including returns from other
        // screens.
        AnalyticsTracker.trackState(IfsAppState.TRACK_QUICKBALANCE_SETTINGS);
    }
}
