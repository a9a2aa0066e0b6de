package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.navigation.NavigationManager;

import java.util.Collections;
import java.util.Map;

import app.home.HomeFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows the details of one account. Its options menu carries the message badge, so the activity
 * handler rebuilds the menu when the messages change.
 */
@AndroidEntryPoint
public class AccountDetailActivity extends AccountDetailActivityBase {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.VISIBLE);
        addContentLayout(R.layout.account_detail_activity, new int[]{});
        // The home page; after recreation the framework restores it (getFragmentIdMap).
        if (savedInstanceState == null) {
            attachFragmentOptional(new HomeFragment(), R.id.account_detail_content, false);
        }
    }

    /** The home page belongs to the default feature's bottom-bar item. */
    @Override
    public int getCurrentNavigationId() {
        return NavigationManager.INSTANCE.getNavIdForFeature(getDefaultFeatureId());
    }

    @Override
    public Map<Class<? extends FragmentHost>, Integer> getFragmentIdMap() {
        return Collections.singletonMap(HomeFragment.class, R.id.account_detail_content);
    }
}
