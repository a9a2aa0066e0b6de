/*
 * Runs the quick-balance account order screen and switches its edit mode with two action-bar
 * buttons. The only state is the sortingEnabled flag. onCreate restores it from the saved bundle,
 * onSaveInstanceState writes it back under the same key, and each click changes it and then calls
 * updateSortingButtons. That method shows exactly one of the start and done buttons and passes the
 * flag to the hosted fragment. While the screen is resumed the activity is on the event bus, so a
 * QuickBalanceDisabledEvent can hide both buttons at once.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import eventbus.EventSubscriber;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.QuickBalanceSortingFragment;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.datacontainer.ColorContainer;
import com.banking.bankinglibrary.utils.Utils;

import events.QuickBalanceDisabledEvent;
import tracking.AnalyticsTracker;

public class QuickBalanceSortingActivity extends IFSActivityController
{

    /**
     * True while the user is reordering accounts, which shows done and hides start. It stays false
     * on a fresh start with no saved bundle.
     */
    public boolean sortingEnabled;


    // Toggles the sorting buttons and passes the sorting state to the fragment
    public final void updateSortingButtons(boolean isDisabledEvent)
    {
        actionBar.setActionBarButtonVisibility(R.id.qb_done_sorting, sortingEnabled);
        actionBar.enableActionBarButton(R.id.qb_done_sorting, sortingEnabled);
        actionBar.setActionBarButtonVisibility(R.id.qb_start_sorting, !sortingEnabled);
        actionBar.enableActionBarButton(R.id.qb_start_sorting, !sortingEnabled);
        // The lookup can return null, and then only the action-bar buttons change.
        QuickBalanceSortingFragment fragment = (QuickBalanceSortingFragment) getSupportFragmentManager()
            .findFragmentById(R.id.fragment_quick_balance_sort);
        if (fragment != null) {
            // isDisabledEvent is true only when edit mode is left through the done button.
            fragment.updateSortingState(sortingEnabled, isDisabledEvent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment id given here is the same one updateSortingButtons later looks up.
        addContentLayout(R.layout.quick_balance_sorting_activity,
            new int[] { R.id.fragment_quick_balance_sort });

        String labelSorting =
            Utils.getLocalizedString(R.string.qb_account_order_label);

        if (!TextUtils.isEmpty(labelSorting)) {
            actionBar.setTitleStr(labelSorting);
        }
        // onCreateOptionsMenu inflates whichever menu id is set here, so light assets get the
        // light menu and all others get the dark one.
        if (ColorContainer.getInstance().assetIsLight()) {
            actionBar.setMenuLayoutID(R.menu.ab_qb_sort_menu);
        }
        else {
            actionBar.setMenuLayoutID(R.menu.ab_qb_sort_menu_dark);
        }
        actionBar.enableActionBarUp(true);
        // The flag is restored before updateSortingButtons runs, so recreating the screen during
        // editing still shows done. The key must match the one in onSaveInstanceState.
        if (savedInstanceState != null) {
            sortingEnabled = savedInstanceState.getBoolean("QB_EDIT_STATE",
                false);
        }
        updateSortingButtons(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("QB_EDIT_STATE", sortingEnabled);
    }

    @Override
    public void onResume()
    {
        // The subscription is limited to the span between onResume and onPause, so events posted
        // while the screen is paused are not handled here.
        Utils.getEventBus().register(this);
        super.onResume();
        AnalyticsTracker.trackState(IfsAppState.TRACK_QUICKBALANCE_ACCOUNT_SORTING);
    }


    @Override
    public void onPause()
    {
        Utils.getEventBus().unregister(this);
        super.onPause();
    }

    @EventSubscriber
    public void onQuickBalanceDisabled(QuickBalanceDisabledEvent unused) {
        // Hides and disables both buttons instead of toggling them, and leaves sortingEnabled
        // unchanged. A later updateSortingButtons call would therefore show one button again.
        actionBar.setActionBarButtonVisibility(R.id.qb_done_sorting, false);
        actionBar.enableActionBarButton(R.id.qb_done_sorting, false);
        actionBar.setActionBarButtonVisibility(R.id.qb_start_sorting, false);
        actionBar.enableActionBarButton(R.id.qb_start_sorting, false);
    }

    @Override
    public boolean onActionBarItemClicked(int itemId)
    {
        // Done clears the flag and passes true to the fragment, and start sets the flag and passes
        // false. Any other id goes to the base class.
        if (R.id.qb_done_sorting == itemId ) {
            sortingEnabled = false;
            updateSortingButtons(true);
            return true;
        }
        if (R.id.qb_start_sorting == itemId ) {
            sortingEnabled = true;
            updateSortingButtons(false);
            return true;
        }
        return super.onActionBarItemClicked(itemId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(actionBar.getMenuLayoutID(), menu);
        // Keeps the logout button hidden on this screen.
        updateLogoutVisibility(View.INVISIBLE);
        return true;
    }
}
