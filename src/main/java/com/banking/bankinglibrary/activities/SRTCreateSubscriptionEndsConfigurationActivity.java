/*
 * Hosts the end-condition step of subscription setup. The localized title replaces the default
 * only when it is not empty, and the up arrow is enabled.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.Utils;

public class SRTCreateSubscriptionEndsConfigurationActivity extends IFSActivityController
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.srt_create_subscription_ends_configuration_activity_layout, new int[] { R.id.srt_create_subscription_ends_configuration_fragment });

        String title = Utils.getLocalizedString(R.string.srt_ends_label);
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitleStr(title);
        }
        actionBar.enableActionBarUp(true);

        // Logout is visible here unless Utils.shouldHideLogout returns true.
        updateLogoutVisibility(Utils.shouldHideLogout() ? View.GONE : View.VISIBLE);
    }
}
