/*
 * Shows the finished subscription transfer or its details. resolveTitleId reads the mode passed in
 * the intent to pick the success or details title. onCreate applies that title to both the action
 * bar and the activity, then sets the logout button's visibility.
 */
package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.AppConstants;
import com.banking.bankinglibrary.utils.Utils;

public class SRTViewActivity extends IFSActivityController
{

    /**
     * Starts from the success title and switches to the details title only for the DETAILS,
     * UPDATED, EXPIRED or UNEDITABLE modes. For example, "EXPIRED" gives the details title, while
     * an unknown name or a null extra makes valueOf throw. That throw is caught and logged, so the
     * success title is kept.
     */
    public final int resolveTitleId() {
        int result = R.string.terminal_success_screen_title;
        final Intent intent = getIntent();

        if (intent.hasExtra("EDIT_SUBSCRIPTION_MODE_KEY")) {
           try {
               final AppConstants.SRTScreenMode screenMode = AppConstants.SRTScreenMode.valueOf(intent.getStringExtra("EDIT_SUBSCRIPTION_MODE_KEY"));

               if ((AppConstants.SRTScreenMode.DETAILS == screenMode) ||
                   (AppConstants.SRTScreenMode.UPDATED == screenMode) ||
                   (AppConstants.SRTScreenMode.EXPIRED == screenMode) ||
                   (AppConstants.SRTScreenMode.UNEDITABLE == screenMode)) {
                   result = R.string.terminal_transfer_details_screen_title;
               }
           }
           catch(Throwable t) {
               Utils.logDebug("SRTViewActivity", "Failed parsing edit subscription mode: " + t.getMessage());
           }
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        actionBar.enableActionBarUp(true);

        final int titleID = resolveTitleId();

        // Sets both the action bar title and the activity's own title to the same resource.
        actionBar.setTitleId(titleID);
        setTitle(titleID);

        addContentLayout(R.layout.srt_view_activity_layout, new int[] { R.id.srt_view_fragment });
        // INVISIBLE keeps the logout button's space in the layout when it is hidden.
        if (Utils.shouldHideLogout()) {
            updateLogoutVisibility(View.INVISIBLE);
        } else {
            updateLogoutVisibility(View.VISIBLE);
        }
    }
}
