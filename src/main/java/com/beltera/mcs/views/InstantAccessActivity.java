package com.beltera.mcs.views;

import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;

/**
 * Instant access: the push that asks the user to authorize a transaction opens it; the passcode
 * dialog (InstantAccessAuthorizationDialogActivity) counts its failed tries here.
 */
public class InstantAccessActivity extends BaseActivity {

    private static int retryCount = 0;

    public static void increaseRetryCounter() {
        retryCount++;
    }

    public static void clearRetryCounter() {
        retryCount = 0;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    @Override
    public void requestData() {
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
    }

    @Override
    public void buildUserInterface() {
        View content = getLayoutInflater().inflate(R.layout.layout_mcs_screen_frame, null);
        setMainContent(content);
        setTitleBar(true, true, false, getString(R.string.app_instant_access_title));
    }
}
