package com.banking.bankinglibrary.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.banking.bankinglibrary.model.JSON.navigation.item.AppLinkItem;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Opens the app an app-link navigation item names (its appId): the app itself when it is
 * installed, else its page in the app store. The screen closes once the app is opened.
 */
@AndroidEntryPoint
public class AppLinkActivity extends AppLinkActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item of the navigation request that opened this screen (IFSActivityController).
        if (currentItem instanceof AppLinkItem) {
            String appId = ((AppLinkItem) currentItem).getAppId();
            Intent launch = getPackageManager().getLaunchIntentForPackage(appId);
            if (launch == null) {
                launch = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
            }
            try {
                startActivity(launch);
            } catch (ActivityNotFoundException e) {
                // Nothing can open the app or its store page; the screen just closes.
            }
        }
        finish();
    }
}
