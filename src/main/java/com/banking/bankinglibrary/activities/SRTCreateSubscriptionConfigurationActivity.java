/*
 * Hosts the frequency step of subscription setup. The localized title is used only when it is not
 * empty, the up arrow is on, and the logout button's visibility follows Utils.shouldHideLogout.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.Utils;

public class SRTCreateSubscriptionConfigurationActivity extends IFSActivityController
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.srt_create_subscription_configuration_activity_layout, new int[] { R.id.srt_create_subscription_configuration_fragment });

        String title = Utils.getLocalizedString(R.string.srt_frequency_label);
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitleStr(title);
        }
        actionBar.enableActionBarUp(true);

        // INVISIBLE keeps the logout button's space in the layout, while the ends step uses GONE,
        // which removes it.
        if (Utils.shouldHideLogout()) {
            updateLogoutVisibility(View.INVISIBLE);
        }
        else {
            updateLogoutVisibility(View.VISIBLE);
        }
    }
}
