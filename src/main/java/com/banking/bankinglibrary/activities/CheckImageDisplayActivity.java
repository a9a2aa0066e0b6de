package com.banking.bankinglibrary.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.controller.IFSActivityController;
import tracking.AnalyticsTracker;

/**
 * Activity displaying check images.
 */
public class CheckImageDisplayActivity extends IFSActivityController {

    /**
     * Create intent for viewing a specific check image.
     * @param accountId Account for which check was deposited.
     * @param imagePosition Index of check.
     * @param context Context
     * @return Intent for viewing check image
     */
    public static Intent createIntent(String accountId, int imagePosition, Context context) {
        // The extra keys KEY_ACCOUNT_ID and KEY_POSITION are what the display side must read.
        // Renaming either here breaks that lookup.
        Intent intent = new Intent(context, CheckImageDisplayActivity.class);
        intent.putExtra("KEY_ACCOUNT_ID", accountId);
        intent.putExtra("KEY_POSITION", imagePosition);
        return intent;
    }

    @Override
    public int getScreenType() {
        // The screen id is a fixed value for this screen.
        return 13;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setActionBarVisibility(false);
        // Both layouts hold the fragment under the same id. Only the surrounding layout differs
        // between an active session and no session.
        if (isSessionActive()) {
            addContentLayout(R.layout.check_display_activity_tab, new int[]{R.id.fragment_checkimagedisplay});
        } else {
            addContentLayout(R.layout.check_display_activity, new int[]{R.id.fragment_checkimagedisplay});
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so returning to the screen
        // records the state again.
        AnalyticsTracker.trackAppState(IfsAppState.CHECK_IMAGE);
    }
}
