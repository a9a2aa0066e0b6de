/*
 * Broadcast receiver that, when a broadcast arrives, reveals a layout on the landing page. When
 * companion-app mode is on, it also swaps the plain button for the primary button and gives it a
 * get-started label. It reaches the activity's views through static accessors on
 * LandingPageActivity.
 */
package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.R;

class CompanionAppReceiver extends BroadcastReceiver {
    final LandingPageActivity landingPage;

    public CompanionAppReceiver(LandingPageActivity activity) {
        this.landingPage = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing changes if the layout is not there yet; 0 is View.VISIBLE and 8 is View.GONE.
        if (LandingPageActivity.getLayout(this.landingPage) != null) {
            LandingPageActivity.getLayout(this.landingPage).setVisibility(0);
            if (BaseActivity.appIsCompanionAppEnabled) {
                LandingPageActivity.getButton(this.landingPage).setVisibility(8);
                LandingPageActivity.getPrimaryButton(this.landingPage).setVisibility(0);
                LandingPageActivity.getPrimaryButton(this.landingPage).setText(this.landingPage.getString(R.string.app_companion_get_started));
            }

        }
    }
}
